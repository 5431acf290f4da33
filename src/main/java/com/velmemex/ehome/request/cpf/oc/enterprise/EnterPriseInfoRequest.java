package com.velmemex.ehome.request.cpf.oc.enterprise;

import com.f.a.a.a_2;
import com.velmemex.ehome.data.base.RequestBuilder;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:企业信息请求数据
 */
public class EnterPriseInfoRequest extends BaseRequest {
    @a_2
    private String enterpriseNumId;

    /**
     * Only hands the builder to BaseRequest; enterpriseNumId stays null until setEnterpriseNumId
     * is called.
     */
    public EnterPriseInfoRequest(RequestBuilder builder) {
        super(builder);
    }

    public String getEnterpriseNumId() {
        return enterpriseNumId;
    }

    public void setEnterpriseNumId(String enterpriseNumId) {
        this.enterpriseNumId = enterpriseNumId;
    }
}
