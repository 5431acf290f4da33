/*
 * Holds only a taskId, the same field name ApprovalProcessRequest uses, as a Gson-exposed String
 * over BaseRequest.
 */
package com.velmemex.ehome.request.workflow.approve.task;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ProcessTaskDetailsRequest extends BaseRequest {
    @Expose
    private String taskId;

    /**
     * Forwards the ApiResult; taskId stays null until set.
     */
    public ProcessTaskDetailsRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
