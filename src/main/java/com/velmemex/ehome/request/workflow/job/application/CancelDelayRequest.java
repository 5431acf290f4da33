/*
 * Holds one applicantionId string for a cancel-delay call. The field carries @Expose, so a Gson
 * instance limited to annotated fields still writes it, and nothing checks it for null.
 */
package com.velmemex.ehome.request.workflow.job.application;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class CancelDelayRequest extends BaseRequest {
    @Expose
    private String applicantionId;

    /**
     * Hands the ApiResult straight to BaseRequest and sets no field, so applicantionId stays null
     * until its setter runs.
     */
    public CancelDelayRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getApplicantionId() {
        return this.applicantionId;
    }

    public void setApplicantionId(String applicantionId) {
        this.applicantionId = applicantionId;
    }
}
