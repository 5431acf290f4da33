/*
 * Carries a system identifier plus page and page size for a paged attendance complaint request,
 * all strings marked for Gson; the constructor forwards its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.osys.attendance;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:申诉信息请求
 */
public class AttendanceComplaintRequest extends BaseRequest {

    @Expose
    private String sysId;
    /**
     * Paging values are text, for example "1" and "20", and stay null until set.
     */
    @Expose
    private String _page;
    @Expose
    private String _pageSize;

    public AttendanceComplaintRequest(ApiResult builder) {
        super(builder);
    }

    public String getSysId() {
        return sysId;
    }

    public String get_page() {
        return _page;
    }

    public String get_pageSize() {
        return _pageSize;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void set_page(String _page) {
        this._page = _page;
    }

    public void set_pageSize(String _pageSize) {
        this._pageSize = _pageSize;
    }
}
