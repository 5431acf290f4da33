/*
 * Carries one Gson-exposed jobId over BaseRequest, the same single field that JobRequest holds.
 */
package com.velmemex.ehome.request.workflow.job;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class JobDelRequest extends BaseRequest {

    @Expose
    private String jobId;

    /**
     * Forwards the ApiResult; jobId stays null until set.
     */
    public JobDelRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
