/*
 * Sends a list of target ids as the receivers, added to the fields inherited from the update
 * request it extends.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import java.util.List;

/**
 * ehome.osys.schedule.work.user.add: the users who receive a log or plan.
 */
public class AddScheduleWorkUserRequest extends UpdateScheduleWorkUserRequest {
    @Expose
    private List<String> targetIds;

    public AddScheduleWorkUserRequest(ApiResult apiResult) {
        super(apiResult);
    }

    /**
     * Stores the caller's list reference, not a copy.
     */
    public void setTargetIds(List<String> targetIds) {
        this.targetIds = targetIds;
    }
}
