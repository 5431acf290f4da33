/*
 * Holds one meeting list row: title, begin time, meeting id, creator id and a public flag. The
 * title, begin-time and public-flag setters assign and then notify bindings, title through BR and
 * the other two through literal ids. meetingId and creatorId are stored silently, so changing them
 * fires no binding event.
 */
package com.velmemex.ehome.viewmodel.meeting;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class MeetingListViewModel extends ModelAdapter {
    private String title;
    private String beginTime;
    private String meetingId;
    private String creatorId;
    private boolean publicMeeting;

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public boolean isPublicMeeting() {
        return publicMeeting;
    }

    public void setPublicMeeting(boolean publicMeeting) {
        this.publicMeeting = publicMeeting;
        // Literal id 265 for the public flag.
        notifyPropertyChanged(265);
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        // Literal id 26; beginTime stays a raw String with no parsing or format check.
        notifyPropertyChanged(26);
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
}
