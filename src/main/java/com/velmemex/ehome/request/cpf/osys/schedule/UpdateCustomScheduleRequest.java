/*
 * Adds new text and new begin and end times to the inherited schedule id, so one request both
 * names the note and carries its new values.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;

/**
 * ehome.osys.schedule.custom.update: new text and times of one agenda note.
 */
public class UpdateCustomScheduleRequest extends ScheduleDetailRequest {
    /**
     * Each string is stored as given, and the times are not parsed or compared.
     */
    @Expose
    private String content;
    @Expose
    private String beginTime;
    @Expose
    private String endTime;

    public UpdateCustomScheduleRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
