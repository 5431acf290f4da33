/*
 * Carries the jobId for a delete-attention call. It is stored as set, with no null check, and is
 * exposed to Gson through @Expose.
 */
package com.velmemex.ehome.request.workflow.job.attention;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class DeleteAttentionTaskRequest extends BaseRequest {
    @Expose
    private String jobId;

    public DeleteAttentionTaskRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getJobId() {
        return this.jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
