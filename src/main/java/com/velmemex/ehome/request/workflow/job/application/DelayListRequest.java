/*
 * Filters the delay applications of one task, named by its job id, down to a single state string.
 */
package com.velmemex.ehome.request.workflow.job.application;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

/**
 * Body of ehome.workflow.job.applicantion.list.get: the delay requests of a task in one state.
 */
public class DelayListRequest extends BaseRequest {
    @Expose
    private String jobId;
    /**
     * The state is passed through unchecked.
     */
    @Expose
    private String state;

    public DelayListRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setState(String state) {
        this.state = state;
    }
}
