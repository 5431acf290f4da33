/*
 * Extends the query for one day and one work type with page and page size held as ints.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;

/**
 * ehome.osys.schedule.log.other.list.get for one day and one work type, paged.
 */
public class SubmitSelfLogWithWorkTypeRequest extends ScheduleListWithWorkTypeRequest {
    /**
     * As primitives these default to 0 when the setters are not called, and Gson writes them
     * either way.
     */
    @Expose
    private int _page;
    @Expose
    private int _pageSize;

    public SubmitSelfLogWithWorkTypeRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void set_page(int _page) {
        this._page = _page;
    }

    public void set_pageSize(int _pageSize) {
        this._pageSize = _pageSize;
    }
}
