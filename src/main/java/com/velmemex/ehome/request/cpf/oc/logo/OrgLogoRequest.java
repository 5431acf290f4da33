/*
 * Carries one organization identifier, marked for Gson, for an organization logo request; the
 * constructor forwards its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.oc.logo;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class OrgLogoRequest extends BaseRequest {
    @Expose
    private String orgId;

    public OrgLogoRequest(ApiResult builder) {
        super(builder);
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
