/*
 * Asks for one page of an organization's announcements by system id, with the page number and page
 * size held as ints.
 */
package com.velmemex.ehome.request.cpf.osys.proclamation;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

/**
 * 组织公告列表 (ehome.osys.proclamation.list.get), paged.
 */
public class ProclamationOrgListRequest extends BaseRequest {
    public ProclamationOrgListRequest(ApiResult mApiResult) {
        super(mApiResult);
    }

    @Expose
    private String sysId;

    /**
     * Primitive ints default to 0, so Gson writes an unset page or page size as 0 rather than
     * leaving it out.
     */
    @Expose
    private int _page;

    @Expose
    private int _pageSize;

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
