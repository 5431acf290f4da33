/*
 * Collects the seven string inputs for asking to delay a job: applicantor, applicantorId,
 * applicantReason, delayTime, jobId, orgId and sysId. Every field is @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation still includes it. Setters store values as given, with no
 * null, empty or format check.
 */
package com.velmemex.ehome.request.workflow.job.application;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class JobApplyDelayRequest extends BaseRequest {
    @Expose
    private String applicantReason;
    @Expose
    private String applicantor;
    @Expose
    private String applicantorId;
    /**
     * Kept as a String, so whatever time format the caller builds passes through untouched; no
     * parsing and no range or ordering check happens here.
     */
    @Expose
    private String delayTime;
    @Expose
    private String jobId;
    @Expose
    private String orgId;
    @Expose
    private String sysId;

    /**
     * Only hands the ApiResult to BaseRequest; the caller must fill the fields through setters
     * before serializing, or they go out null.
     */
    public JobApplyDelayRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getApplicantReason() {
        return this.applicantReason;
    }

    public String getApplicantor() {
        return this.applicantor;
    }

    public String getApplicantorId() {
        return this.applicantorId;
    }

    public String getDelayTime() {
        return this.delayTime;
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

    public void setApplicantReason(String applicantReason) {
        this.applicantReason = applicantReason;
    }

    public void setApplicantor(String applicantor) {
        this.applicantor = applicantor;
    }

    public void setApplicantorId(String applicantorId) {
        this.applicantorId = applicantorId;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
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
