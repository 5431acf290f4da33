/*
 * Gathers a week lookup keyed by sysId, userId, week and year, plus a list of strings in _query,
 * all marked @Expose for Gson. The constructor hands the ApiResult to BaseRequest, and the setters
 * fill in the rest.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

import java.util.List;

public class WeekWorkRequest extends BaseRequest
{
    /**
     * set_query stores the caller's own list reference and get_query returns that same list, so
     * later changes to it show up in this request.
     */
    @Expose
    private List<String> _query;
    @Expose
    private String sysId;
    @Expose
    private String userId;
    @Expose
    private String week;
    @Expose
    private String year;

    public WeekWorkRequest(ApiResult apiResult) {
        super(apiResult);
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

    public String getYear() {
        return this.year;
    }

    public List<String> get_query() {
        return this._query;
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

    public void setYear(String year) {
        this.year = year;
    }

    public void set_query(List<String> list) {
        this._query = list;
    }
}
