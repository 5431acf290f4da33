/*
 * Builds the body for a paged approval-list query: five String filters plus the int pair _page and
 * _pageSize, all marked @Expose so a Gson instance that excludes unannotated fields still includes
 * them. Callers create it with an ApiResult, then fill only the filters they need through setters,
 * and unset Strings stay null.
 */
package com.velmemex.ehome.request.workflow.approve.procins;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 分页获取审批列表接口
 */
public class ApproveListRequest extends BaseRequest {
    @Expose
    private String notifyUserId;

    @Expose
    private String orgId;

    @Expose
    private String searchForMy;

    @Expose
    private String startUserId;

    @Expose
    private String sysId;

    /**
     * No initializer, so an unset page number is 0 rather than the 1 that FinishTaskListRequest
     * and JobListRequest start from.
     */
    @Expose
    private int _page;

    /**
     * Also defaults to 0, so callers that want any other page size must set it explicitly.
     */
    @Expose
    private int _pageSize;

    public ApproveListRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getNotifyUserId() {
        return notifyUserId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getSearchForMy() {
        return searchForMy;
    }

    public String getStartUserId() {
        return startUserId;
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

    public void setNotifyUserId(String notifyUserId) {
        this.notifyUserId = notifyUserId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSearchForMy(String searchForMy) {
        this.searchForMy = searchForMy;
    }

    public void setStartUserId(String startUserId) {
        this.startUserId = startUserId;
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
