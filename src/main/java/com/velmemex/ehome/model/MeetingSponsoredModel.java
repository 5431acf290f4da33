package com.velmemex.ehome.model;

/**
 * 发起会议返回: the id of the meeting just created.
 */
public class MeetingSponsoredModel {

    private String meetingId;

    public String getMeetingId() {
        return meetingId;
    }
}
