/*
 * Describes a job handed from one user to another: the jobId, orgId and sysId plus a source and a
 * target user, each given as both an id and a name. All seven fields are Gson-exposed Strings set
 * separately, so nothing keeps an id and its name in step or stops source and target from being
 * the same user.
 */
package com.velmemex.ehome.request.workflow.job;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class JobTransferRequest extends BaseRequest {
    @Expose
    private String jobId;

    @Expose
    private String orgId;

    @Expose
    private String sourceUserId;

    @Expose
    private String sourceUserName;

    @Expose
    private String sysId;

    @Expose
    private String targetUserId;

    @Expose
    private String targetUserName;

    /**
     * Forwards the ApiResult; every field stays null until its setter is called, so callers must
     * set each one they need.
     */
    public JobTransferRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getJobId() {
        return jobId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getSourceUserId() {
        return sourceUserId;
    }

    public String getSourceUserName() {
        return sourceUserName;
    }

    public String getSysId() {
        return sysId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSourceUserId(String sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public void setSourceUserName(String sourceUserName) {
        this.sourceUserName = sourceUserName;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }
}
