/*
 * Gathers the seven strings of a job check: checker, checkerId, checkReason, result, jobId, orgId
 * and sysId. Every field is @Expose, so Gson restricted to annotated fields still includes all of
 * them. Values are kept exactly as set, and unset ones remain null.
 */
package com.velmemex.ehome.request.workflow.job.check;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class JobCheckRequest extends BaseRequest {
    @Expose
    private String checkReason;
    @Expose
    private String checker;
    @Expose
    private String checkerId;
    @Expose
    private String jobId;
    @Expose
    private String orgId;
    /**
     * Free text rather than an enum or boolean, so the allowed result values are not enforced here
     * and any string is accepted.
     */
    @Expose
    private String result;
    @Expose
    private String sysId;

    /**
     * Forwards the ApiResult to BaseRequest unchanged.
     */
    public JobCheckRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getCheckReason() {
        return this.checkReason;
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

    public String getResult() {
        return this.result;
    }

    public String getSysId() {
        return this.sysId;
    }

    public void setCheckReason(String checkReason) {
        this.checkReason = checkReason;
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

    public void setResult(String result) {
        this.result = result;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
