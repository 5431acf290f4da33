package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;

/**
 * ehome.osys.schedule.day.work.add: my work log of one day and the plan for the next.
 */
public class AddDayWorkRequest extends CustomScheduleRequest {
    @Expose
    private String content;
    @Expose
    private String nextPlanContent;

    public AddDayWorkRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNextPlanContent(String nextPlanContent) {
        this.nextPlanContent = nextPlanContent;
    }
}
