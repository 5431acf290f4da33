/*
 * Carries checkState and sysId filters plus the _page and _pageSize pair, all exposed to Gson and
 * set after construction.
 */
package com.velmemex.ehome.request.workflow.job;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class FinishTaskListRequest extends BaseRequest {
    @Expose
    private String checkState;
    @Expose
    private String sysId;
    /**
     * Initialized to 1, so an instance that never calls set_page still carries page 1 instead of
     * the int default 0.
     */
    @Expose
    private int _page = 1;
    /**
     * Defaults to 10 in the same way; set_pageSize overwrites it without any range check, so 0 or
     * negative values are stored as given.
     */
    @Expose
    private int _pageSize = 10;

    public FinishTaskListRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getCheckState() {
        return checkState;
    }

    public String getSysId() {
        return sysId;
    }

    public int get_page() {
        return _page;
    }

    public int get_pageSize() {
        return _pageSize;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void set_page(int _page) {
        this._page = _page;
    }

    public void set_pageSize(int _pageSize) {
        this._pageSize = _pageSize;
    }
}
