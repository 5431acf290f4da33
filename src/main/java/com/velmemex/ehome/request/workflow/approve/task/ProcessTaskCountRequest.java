/*
 * Carries three Gson-exposed String filters, approve, candidateUserId and sysId; unlike
 * AssigneeApproveListRequest it has no assignee, orgId, processInstanceId or paging fields.
 */
package com.velmemex.ehome.request.workflow.approve.task;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ProcessTaskCountRequest extends BaseRequest {
    @Expose
    private String approve;

    @Expose
    private String candidateUserId;

    @Expose
    private String sysId;

    /**
     * Forwards the ApiResult; all three filters stay null until their setters run.
     */
    public ProcessTaskCountRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getApprove() {
        return approve;
    }

    public String getCandidateUserId() {
        return candidateUserId;
    }

    public String getSysId() {
        return sysId;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public void setCandidateUserId(String candidateUserId) {
        this.candidateUserId = candidateUserId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
