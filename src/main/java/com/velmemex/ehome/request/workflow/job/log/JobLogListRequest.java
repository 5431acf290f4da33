/*
 * Request carrying one job id, marked with Gson's @Expose; the constructor only forwards its
 * ApiResult to BaseRequest, and jobId stays null until set.
 */
package com.velmemex.ehome.request.workflow.job.log;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class JobLogListRequest extends BaseRequest {
    public JobLogListRequest(ApiResult apiResult) {
        super(apiResult);
    }

    @Expose
    private String jobId;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
