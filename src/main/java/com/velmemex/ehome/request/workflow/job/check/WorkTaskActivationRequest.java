/*
 * Holds five strings sent to activate a work task: checker and checkerId plus jobId, orgId and
 * sysId. Unlike JobCheckRequest it has no checkReason or result field. Each field is @Expose for
 * Gson and is stored without validation.
 */
package com.velmemex.ehome.request.workflow.job.check;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class WorkTaskActivationRequest extends BaseRequest {
    @Expose
    private String checker;
    @Expose
    private String checkerId;
    @Expose
    private String jobId;
    @Expose
    private String orgId;
    @Expose
    private String sysId;

    /**
     * Forwards the ApiResult to BaseRequest; every field stays null until its setter is called.
     */
    public WorkTaskActivationRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getChecker() {
        return this.checker;
    }

    public String getCheckerId() {
        return this.checkerId;
    }

    public String getJobId() {
        return this.jobId;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public String getSysId() {
        return this.sysId;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public void setCheckerId(String checkerId) {
        this.checkerId = checkerId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
