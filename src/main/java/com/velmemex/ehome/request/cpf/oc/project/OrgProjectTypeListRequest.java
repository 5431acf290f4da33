/*
 * Carries one organization code, marked for Gson, for a project type list request; the constructor
 * forwards its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.oc.project;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:工程类型列表获取请求
 */
public class OrgProjectTypeListRequest extends BaseRequest {
    @Expose
    private String orgId;  //单位代码

    public OrgProjectTypeListRequest(ApiResult builder) {
        super(builder);
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
