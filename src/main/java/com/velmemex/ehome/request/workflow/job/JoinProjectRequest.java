/*
 * Carries just an orgId and a sysId as Gson-exposed Strings, the same two fields as
 * ApprovalModelTypeListRequest.
 */
package com.velmemex.ehome.request.workflow.job;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class JoinProjectRequest extends BaseRequest {

    @Expose
    private String orgId;

    @Expose
    private String sysId;

    /**
     * Forwards the ApiResult; both fields stay null until their setters run.
     */
    public JoinProjectRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getOrgId() {
        return orgId;
    }

    public String getSysId() {
        return sysId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
