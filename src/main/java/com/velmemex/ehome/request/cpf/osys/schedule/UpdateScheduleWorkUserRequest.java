/*
 * Carries the values for one schedule update as plain string fields, each marked with Gson's
 * @Expose so it is kept when Gson is set to serialize only exposed fields. The constructor passes
 * the ApiResult straight to BaseRequest, and the fields are then filled through the setters.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class UpdateScheduleWorkUserRequest extends BaseRequest
{
    /**
     * All seven fields are strings stored without parsing or checks, so date, year and yearMonth
     * keep whatever format the caller supplies, and any field left unset stays null.
     */
    @Expose
    private String date;
    @Expose
    private String sysId;
    @Expose
    private String userId;
    @Expose
    private String week;
    @Expose
    private String workType;
    @Expose
    private String year;
    @Expose
    private String yearMonth;

    public UpdateScheduleWorkUserRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getDate() {
        return this.date;
    }

    public String getSysId() {
        return this.sysId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getWeek() {
        return this.week;
    }

    public String getWorkType() {
        return this.workType;
    }

    public String getYear() {
        return this.year;
    }

    public String getYearMonth() {
        return this.yearMonth;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
