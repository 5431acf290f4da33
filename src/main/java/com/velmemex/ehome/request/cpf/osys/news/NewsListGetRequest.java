/*
 * Holds a paging pair, _page and _pageSize, plus a sysId, all marked with Gson's @Expose on a
 * BaseRequest subtype whose constructor only forwards its ApiResult.
 */
package com.velmemex.ehome.request.cpf.osys.news;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

public class NewsListGetRequest extends BaseRequest {

    /**
     * As ints these default to 0 when never set and are never null, unlike sysId; the setters
     * accept any int, zero or negative, without checks.
     */
    @Expose
    private int _page;

    @Expose
    private int _pageSize;

    @Expose
    private String sysId;

    public NewsListGetRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getSysId() {
        return this.sysId;
    }

    public int get_page() {
        return this._page;
    }

    public int get_pageSize() {
        return this._pageSize;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void set_page(int i) {
        this._page = i;
    }

    public void set_pageSize(int i) {
        this._pageSize = i;
    }
}
