/*
 * Holds a system id and a date range as strings. SelfLogRequest extends it to add user ids for the
 * same range.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * ehome.osys.schedule.list.get: the calendar marks between two dates.
 */
public class ScheduleListRequest extends BaseRequest {
    @Expose
    private String sysId;
    /**
     * Nothing here parses either date or checks that the begin date comes before the end date.
     */
    @Expose
    private String beginDate;
    @Expose
    private String endDate;

    public ScheduleListRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
