/*
 * Removes one receiver by a single target id. The add request sends a list of ids instead.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;

/**
 * ehome.osys.schedule.work.user.delete: removes one receiver of a log or plan.
 */
public class DeleteScheduleWorkUserRequest extends UpdateScheduleWorkUserRequest {
    @Expose
    private String targetId;

    public DeleteScheduleWorkUserRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
