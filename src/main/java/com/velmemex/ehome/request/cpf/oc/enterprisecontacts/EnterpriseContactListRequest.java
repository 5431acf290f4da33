/*
 * Carries the enterprise identifier and paging values for an enterprise contact list request, all
 * three marked for Gson; the constructor passes its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.oc.enterprisecontacts;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 企业通讯录
 */
public class EnterpriseContactListRequest extends BaseRequest {
    @Expose
    private String enterpriseNumId;//企业内部ID
    /**
     * Both paging fields are plain strings with no default, so they stay null until their setters
     * are called.
     */
    @Expose
    private String _page;
    @Expose
    private String _pageSize;

    public EnterpriseContactListRequest(ApiResult builder) {
        super(builder);
    }

    public String getEnterpriseNumId() {
        return enterpriseNumId;
    }

    public String get_page() {
        return _page;
    }

    public String get_pageSize() {
        return _pageSize;
    }

    public void setEnterpriseNumId(String enterpriseNumId) {
        this.enterpriseNumId = enterpriseNumId;
    }

    public void set_page(String _page) {
        this._page = _page;
    }

    public void set_pageSize(String _pageSize) {
        this._pageSize = _pageSize;
    }
}
