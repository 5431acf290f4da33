/*
 * Asks which roles one user has on one task, given the task's job id and the user's id as strings.
 */
package com.velmemex.ehome.request.workflow.job.operator;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

/**
 * Body of ehome.workflow.job.operator.types.get: the roles a user holds on a task.
 */
public class TypeSpecifiedTaskOperatingPersonnelRequest extends BaseRequest {
    @Expose
    private String jobId;
    /**
     * Unlike JobOperatorRequest, here the user is fixed and the roles are what the reply is about.
     */
    @Expose
    private String userId;

    public TypeSpecifiedTaskOperatingPersonnelRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
