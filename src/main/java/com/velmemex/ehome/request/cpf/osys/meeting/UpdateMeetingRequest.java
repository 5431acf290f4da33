package com.velmemex.ehome.request.cpf.osys.meeting;

import com.f.a.a.a_2;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 会议添加群组
 */

public class UpdateMeetingRequest extends BaseRequest {
    /**
     * A group is linked to a meeting by pairing groupId with meetingId. Both are plain strings and
     * stay null unless set.
     */
    public UpdateMeetingRequest(ApiResult result) {
        super(result);
    }


    /**
     * groupId : string
     * meetingId : string
     */
    @a_2 private String groupId;
    @a_2 private String meetingId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }
}
