package com.velmemex.ehome.request.cpf.oc.project;

import com.f.a.a.a_2;
import com.velmemex.ehome.data.base.RequestBuilder;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:工程类型列表获取请求
 */
public class OrgProjectTypeListRequest extends BaseRequest {
    /**
     * orgId is the only field of its own, and it stays null until setOrgId.
     */
    @a_2
    private String orgId;  //单位代码

    public OrgProjectTypeListRequest(RequestBuilder builder) {
        super(builder);
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
