package com.velmemex.ehome.model.syn;

/**
 * Pushed model, read from the push uri's query: the meeting a member was added to.
 */
public class SynAddMeetingMember extends BaseSyncModel {
    private String meetingId;

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }
}
