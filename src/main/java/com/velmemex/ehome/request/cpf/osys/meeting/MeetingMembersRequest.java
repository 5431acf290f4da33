/*
 * Queries a meeting's member list by meetingId, with isSignIn and isSignOut as String filters and
 * a _case field, as a BaseRequest built from an ApiResult.
 */
package com.velmemex.ehome.request.cpf.osys.meeting;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 查询会议成员列表
 */

public class MeetingMembersRequest extends BaseRequest {
    /**
     * Only forwards the ApiResult; all four String fields start null until set.
     */
    public MeetingMembersRequest(ApiResult result) {
        super(result);
    }

    /**
     * isSignIn : string
     * isSignOut : string
     * meetingId : string
     * _case : string
     */
    @Expose private String isSignIn;  //是否签到
    @Expose private String isSignOut; //是否签退
    @Expose private String meetingId;
    /**
     * Uses the same _case field name as MeetingListRequest; it is a plain String with no check on
     * its value.
     */
    @Expose private String _case;


    public String getIsSignIn() {
        return isSignIn;
    }

    public void setIsSignIn(String isSignIn) {
        this.isSignIn = isSignIn;
    }

    public String getIsSignOut() {
        return isSignOut;
    }

    public void setIsSignOut(String isSignOut) {
        this.isSignOut = isSignOut;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String get_case() {
        return _case;
    }

    public void set_case(String _case) {
        this._case = _case;
    }
}
