package com.velmemex.ehome.request.workflow.job.operator;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

/**
 * Body of ehome.workflow.job.operator.list.get: the people of a task, of one role when type is set.
 */
public class JobOperatorRequest extends BaseRequest {
    @Expose
    private String jobId;
    @Expose
    private String type;

    public JobOperatorRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
