/*
 * Wraps a lone jobId, exposed to Gson, with the same shape as JobDelRequest.
 */
package com.velmemex.ehome.request.workflow.job;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class JobRequest extends BaseRequest {

    @Expose
    private String jobId;

    /**
     * Only forwards the ApiResult to BaseRequest; jobId stays null until set.
     */
    public JobRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
