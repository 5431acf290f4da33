/*
 * Carries a targetId, a _page and a _pageSize on top of BaseRequest; all three are Strings marked
 * @Expose for Gson.
 */
package com.velmemex.ehome.request.cpf.osys.group_proclamation;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 获取群组公告
 */
public class GroupAnnouncementRequest extends BaseRequest {
    public GroupAnnouncementRequest(ApiResult mApiResult) {
        super(mApiResult);
    }

    @Expose
    private String targetId;

    /**
     * The page number and page size are Strings, not ints, so no arithmetic or range check happens
     * here. A caller supplies values such as "1" and "20" as text.
     */
    @Expose
    private String _page;

    public String getTargetId() {
        return targetId;
    }

    public String get_page() {
        return _page;
    }

    public String get_pageSize() {
        return _pageSize;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void set_page(String _page) {
        this._page = _page;
    }

    public void set_pageSize(String _pageSize) {
        this._pageSize = _pageSize;
    }

    @Expose
    private String _pageSize;
}
