/*
 * Carries the jobId for an add-attention call. The @Expose mark lets Gson serialize it under
 * exposed-only settings, and a null jobId is stored without complaint.
 */
package com.velmemex.ehome.request.workflow.job.attention;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class AddAttentionTaskRequest extends BaseRequest {
    @Expose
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
