package com.velmemex.ehome.request.workflow.job.attention;

import com.network.request.annotation.RequestParam;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Carries only jobId, which is null until set. The setter stores any value unchecked.
 */
public class AddAttentionTaskRequest extends BaseRequest {
    @RequestParam
    private String jobId;

    public AddAttentionTaskRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getJobId() {
        return this.jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
