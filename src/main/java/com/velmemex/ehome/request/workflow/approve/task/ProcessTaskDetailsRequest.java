package com.velmemex.ehome.request.workflow.approve.task;

import com.framework.http.annotation.Param;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Holds one task id. It stays null until set, and nothing here validates it.
 */
public class ProcessTaskDetailsRequest extends BaseRequest {
    @Param
    private String taskId;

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
