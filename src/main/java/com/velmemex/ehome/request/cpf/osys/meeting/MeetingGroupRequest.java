/*
 * Carries meetingId, sysId and theme as the three exposed query fields of a BaseRequest for
 * meeting groups, built from an ApiResult.
 */
package com.velmemex.ehome.request.cpf.osys.meeting;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 查询会议群组
 */

public class MeetingGroupRequest extends BaseRequest {
    /**
     * Only forwards the ApiResult; all three fields start null, so any that are not set are left
     * null in the request.
     */
    public MeetingGroupRequest(ApiResult result) {
        super(result);
    }

    /**
     * meetingId : string
     * sysId : string
     * theme : string
     */
    @Expose private String meetingId;
    @Expose private String sysId;     //系统标识
    @Expose private String theme;


    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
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
