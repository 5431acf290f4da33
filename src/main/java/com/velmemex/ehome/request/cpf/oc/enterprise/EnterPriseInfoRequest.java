/*
 * Carries one enterprise identifier for an enterprise info request, marked with Gson's @Expose so
 * it is kept when Gson skips unmarked fields; the constructor hands its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.oc.enterprise;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:企业信息请求数据
 */
public class EnterPriseInfoRequest extends BaseRequest {
    @Expose
    private String enterpriseNumId;

    public EnterPriseInfoRequest(ApiResult builder) {
        super(builder);
    }

    public String getEnterpriseNumId() {
        return enterpriseNumId;
    }

    public void setEnterpriseNumId(String enterpriseNumId) {
        this.enterpriseNumId = enterpriseNumId;
    }
}
