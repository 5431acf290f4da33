/*
 * Carries a meetingId and a codeMeetingType for sign-in or sign-out, as a BaseRequest built from
 * an ApiResult. One class covers both actions, and codeMeetingType is the only field that can tell
 * them apart.
 */
package com.velmemex.ehome.request.cpf.osys.meeting;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 *参会签到/签退
 */

public class MeetingSignRequest extends BaseRequest {
    public MeetingSignRequest(ApiResult result) {
        super(result);
    }


    /**
     * codeMeetingType : string
     * meetingId : string
     */

    @Expose private String codeMeetingType;
    @Expose private String meetingId;

    public String getCodeMeetingType() {
        return codeMeetingType;
    }

    public void setCodeMeetingType(String codeMeetingType) {
        this.codeMeetingType = codeMeetingType;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }
}
