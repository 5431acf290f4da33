package com.velmemex.ehome.request.cpf.osys.meeting;

import com.f.a.a.a_2;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 *参会签到/签退
 */

public class MeetingSignRequest extends BaseRequest {
    /**
     * One request serves both sign-in and sign-out. codeMeetingType is sent as given, and its
     * values are not checked here.
     */
    public MeetingSignRequest(ApiResult result) {
        super(result);
    }


    /**
     * codeMeetingType : string
     * meetingId : string
     */

    @a_2 private String codeMeetingType;
    @a_2 private String meetingId;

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
