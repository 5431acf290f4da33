/*
 * Holds the search name and paging values of an enterprise search list request as strings, each
 * marked for Gson; the constructor hands its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.oc.enterprise;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:企业搜索列表获取请求类
 */
public class EnterpriseSearchListRequest extends BaseRequest {
    @Expose
    private String orgName;
    /**
     * Page and page size are strings, so a caller passes text such as "2" and "20", not numbers.
     */
    @Expose
    private String _page;
    @Expose
    private String _pageSize;

    public EnterpriseSearchListRequest(ApiResult builder) {
        super(builder);
    }

    public String getOrgName() {
        return orgName;
    }

    public String get_page() {
        return _page;
    }

    public String get_pageSize() {
        return _pageSize;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void set_page(String _page) {
        this._page = _page;
    }

    public void set_pageSize(String _pageSize) {
        this._pageSize = _pageSize;
    }
}
