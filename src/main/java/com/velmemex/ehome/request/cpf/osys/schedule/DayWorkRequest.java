package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;

/**
 * ehome.osys.schedule.day.work.get: the work log of one user on one day.
 */
public class DayWorkRequest extends CustomScheduleRequest {
    @Expose
    private String userId;

    public DayWorkRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
