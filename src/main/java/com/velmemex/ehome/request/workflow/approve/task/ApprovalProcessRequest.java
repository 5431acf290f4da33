/*
 * Pairs a taskId with a comment on top of BaseRequest; both are Gson-exposed Strings filled
 * through setters after construction.
 */
package com.velmemex.ehome.request.workflow.approve.task;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 审批办理
 */
public class ApprovalProcessRequest extends BaseRequest {

    @Expose
    private String taskId;

    /**
     * May be left null, since nothing here checks it before it is read.
     */
    @Expose
    private String comment;

    public ApprovalProcessRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getComment() {
        return comment;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
