/*
 * Bundles five strings from a check on an application: applicantionId, checkReason, checker,
 * checkerId and state. Plain getters and setters read and store them as given, with no validation.
 * Every field is @Expose, so Gson configured with excludeFieldsWithoutExposeAnnotation still
 * serializes each one.
 */
package com.velmemex.ehome.request.workflow.job.application;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class DelayCheckRequest extends BaseRequest {
    @Expose
    private String applicantionId;
    @Expose
    private String checkReason;
    @Expose
    private String checker;
    @Expose
    private String checkerId;
    @Expose
    private String state;

    /**
     * Passes the ApiResult to BaseRequest unchanged; all five fields start null and stay null
     * until their setters are called.
     */
    public DelayCheckRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getApplicantionId() {
        return this.applicantionId;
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

    public String getState() {
        return this.state;
    }

    public void setApplicantionId(String applicantionId) {
        this.applicantionId = applicantionId;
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

    public void setState(String state) {
        this.state = state;
    }
}
