package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;

/**
 * ehome.osys.schedule.list.get for one day and one work type (D, W or M).
 */
public class ScheduleListWithWorkTypeRequest extends CustomScheduleRequest {
    @Expose
    private String workType;

    public ScheduleListWithWorkTypeRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}
