/*
 * Holds the string values for a week-level schedule request: the same sysId, week, workType, year
 * and yearMonth as the update request, but without date or userId. The constructor passes the
 * ApiResult to BaseRequest, and the setters fill the @Expose fields afterwards.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class WeekRequest extends BaseRequest
{
    /**
     * Each field starts null and keeps any string it is given, with no check that week, year and
     * yearMonth agree with each other.
     */
    @Expose
    private String sysId;
    @Expose
    private String week;
    @Expose
    private String workType;
    @Expose
    private String year;
    @Expose
    private String yearMonth;

    public WeekRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getSysId() {
        return this.sysId;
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

    public void setSysId(String sysId) {
        this.sysId = sysId;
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
