/*
 * Builds a paged meeting query: ten String filter fields plus two int paging fields, all exposed
 * to Gson, on top of BaseRequest. A caller creates it with an ApiResult, sets whichever filters it
 * needs and the page values, then passes it on. No field is checked here or tied to another.
 */
package com.velmemex.ehome.request.cpf.osys.meeting;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 查询会议列表
 */

public class MeetingListRequest extends BaseRequest {
    /**
     * Fields are left at their Java defaults: null for the Strings and 0 for _page and _pageSize.
     */
    public MeetingListRequest(ApiResult result) {
        super(result);
    }

    /**
     * beginTime : string
     * endTime : string
     * illustration : string
     * isAddGroup : string
     * isNeedSignIn : string
     * isNeedSignOut : string
     * sysId : string
     * theme : string
     * type : string
     * _case : string
     * _page : 0
     * _pageSize : 0
     */
    @Expose private String beginTime;
    /**
     * Like beginTime, this is kept as an unparsed string; no order between the two is enforced.
     */
    @Expose private String endTime;
    @Expose private String illustration;
    /**
     * The three is-flags are Strings, not booleans, so whatever text the caller sets is carried as
     * is.
     */
    @Expose private String isAddGroup;// 是否添加会议群组
    @Expose private String isNeedSignIn; // 是否需要签到
    @Expose private String isNeedSignOut;// 是否需要签退
    @Expose private String sysId;// 系统标识
    @Expose private String theme;
    @Expose private String type;
    @Expose private String _case;
    /**
     * As an int, _page can never be null: if it is never set it stays 0, so an unset page cannot
     * be told apart from an explicit 0.
     */
    @Expose private int _page;//页码
    @Expose private int _pageSize;//每页显示条目

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIllustration() {
        return illustration;
    }

    public void setIllustration(String illustration) {
        this.illustration = illustration;
    }

    public String getIsAddGroup() {
        return isAddGroup;
    }

    public void setIsAddGroup(String isAddGroup) {
        this.isAddGroup = isAddGroup;
    }

    public String getIsNeedSignIn() {
        return isNeedSignIn;
    }

    public void setIsNeedSignIn(String isNeedSignIn) {
        this.isNeedSignIn = isNeedSignIn;
    }

    public String getIsNeedSignOut() {
        return isNeedSignOut;
    }

    public void setIsNeedSignOut(String isNeedSignOut) {
        this.isNeedSignOut = isNeedSignOut;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String get_case() {
        return _case;
    }

    public void set_case(String _case) {
        this._case = _case;
    }

    public int get_page() {
        return _page;
    }

    public void set_page(int _page) {
        this._page = _page;
    }

    public int get_pageSize() {
        return _pageSize;
    }

    /**
     * Accepts any int, including zero or a negative value; no bound is applied here.
     */
    public void set_pageSize(int _pageSize) {
        this._pageSize = _pageSize;
    }
}
