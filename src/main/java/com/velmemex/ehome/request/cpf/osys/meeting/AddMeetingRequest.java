/*
 * Carries the fields for adding a meeting as a request object built on BaseRequest. A caller
 * constructs it with an ApiResult, which goes straight to the BaseRequest constructor, then fills
 * the eight String fields through the setters. Each @Expose field is picked up by Gson when Gson
 * is set to include only exposed fields. Nothing here checks or converts values, so the caller
 * owns their format.
 */
package com.velmemex.ehome.request.cpf.osys.meeting;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 添加会议
 */

public class AddMeetingRequest extends BaseRequest {
    /**
     * The ApiResult is passed to BaseRequest unchanged, and no field is set here, so every field
     * stays null until its setter is called.
     */
    public AddMeetingRequest(ApiResult result) {
        super(result);
    }


    /**
     * allowEnroll : string
     * beginTime : string
     * content : string
     * endTime : string
     * needSignIn : string
     * needSignOut : string
     * sysId : string
     * theme : string
     */
    @Expose private String allowEnroll;
    /**
     * Begin and end times are kept as plain strings: no parsing is done, and nothing checks that
     * beginTime comes before endTime.
     */
    @Expose private String beginTime;
    @Expose private String content;
    @Expose private String endTime;
    @Expose private String needSignIn;
    @Expose private String needSignOut;
    @Expose private String sysId;
    @Expose private String theme;

    public String getAllowEnroll() {
        return allowEnroll;
    }

    public void setAllowEnroll(String allowEnroll) {
        this.allowEnroll = allowEnroll;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNeedSignIn() {
        return needSignIn;
    }

    public void setNeedSignIn(String needSignIn) {
        this.needSignIn = needSignIn;
    }

    public String getNeedSignOut() {
        return needSignOut;
    }

    public void setNeedSignOut(String needSignOut) {
        this.needSignOut = needSignOut;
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
}
