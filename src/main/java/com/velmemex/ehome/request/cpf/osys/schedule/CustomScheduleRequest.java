/*
 * Holds a system id and a day string, and is the base of several day-based schedule requests that
 * add their own fields to these two.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * ehome.osys.schedule.custom.list.get: the agenda notes of one day.
 */
public class CustomScheduleRequest extends BaseRequest {
    @Expose
    private String sysId;
    /**
     * One day given as a string in whatever form the caller passes, and it is not parsed here.
     */
    @Expose
    private String date;

    public CustomScheduleRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
