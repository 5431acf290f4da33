/*
 * Wraps one applicantionId for a delay call. The value is held exactly as set, with no null or
 * format check, and it reaches Gson output through its @Expose mark.
 */
package com.velmemex.ehome.request.workflow.job.application;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class DelayRequest extends BaseRequest {
    @Expose
    private String applicantionId;

    public DelayRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getApplicantionId() {
        return this.applicantionId;
    }

    public void setApplicantionId(String applicantionId) {
        this.applicantionId = applicantionId;
    }
}
