/*
 * Carries one schedule id and is the base of the delete and update requests for an agenda note,
 * which use this same id field.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * ehome.osys.schedule.custom.get: one agenda note.
 */
public class ScheduleDetailRequest extends BaseRequest {
    @Expose
    private String scheduleId;

    public ScheduleDetailRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
