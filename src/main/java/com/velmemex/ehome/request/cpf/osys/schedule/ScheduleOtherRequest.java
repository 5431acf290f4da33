/*
 * Adds page and page size, kept as strings, to the fields it inherits from WeekRequest.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;

/**
 * ehome.osys.schedule.log.other.list.get for a week or a month, paged.
 */
public class ScheduleOtherRequest extends WeekRequest {
    /**
     * These are strings rather than ints, so with Gson's default settings an unset page is left
     * out instead of being sent as 0.
     */
    @Expose
    private String _page;
    @Expose
    private String _pageSize;

    public ScheduleOtherRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void set_page(String _page) {
        this._page = _page;
    }

    public void set_pageSize(String _pageSize) {
        this._pageSize = _pageSize;
    }
}
