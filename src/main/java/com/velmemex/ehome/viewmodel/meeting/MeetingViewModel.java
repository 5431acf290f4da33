/*
 * Holds the state of one meeting: title, content, four time strings, option flags, participant
 * list text, attachment icon, organizer, creator, type, an in/out string and a refresh flag. Most
 * setters assign and then notify bindings, mostly with literal ids. creatorId, needAddGroup,
 * overTime and beginTime are stored silently. needPublicMeeting starts false and needLimit starts
 * true, so a fresh instance reports the limit enabled before any setter runs.
 */
package com.velmemex.ehome.viewmodel.meeting;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class MeetingViewModel extends ModelAdapter {
    private String title;
    private String content;
    /**
     * startTime and endTime notify (ids 333 and 104), but beginTime and overTime do not, so
     * changing that latter pair fires no binding event.
     */
    private String startTime;
    private String endTime;
    private String beginTime;
    private String overTime;
    private boolean needSign;
    private String needtext;
    private String joinPersonList;
    private boolean needPast;
    private boolean needAddGroup;
    /**
     * The only explicit initial values: needPublicMeeting false and needLimit true; every other
     * flag starts false by default.
     */
    private boolean needPublicMeeting = false;
    private boolean needLimit = true;
    private int attacmentRes;
    private String organizerName;
    private String creatorId;
    /**
     * type is a String here, unlike the int type in other models, yet setType sends the same
     * literal id 369 as GroupAnncouncementViewModel.setType.
     */
    private String type;
    private boolean updateData;

    private String inandout;

    public String getInandout() {
        return inandout;
    }

    public void setInandout(String inandout) {
        this.inandout = inandout;
        // Literal id 147; inandout is a raw String with no format enforced.
        notifyPropertyChanged(147);
    }

    public boolean isUpdateData() {
        return updateData;
    }

    public void setUpdateData(boolean updateData) {
        this.updateData = updateData;
        // Literal id 375 for the refresh flag.
        notifyPropertyChanged(375);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(369);
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public boolean isNeedSign() {
        return needSign;
    }

    public void setNeedSign(boolean needSign) {
        this.needSign = needSign;
        // The need* setters use nearby ids: needSign 203, needtext 204, needLimit 200, needPast
        // 201, needPublicMeeting 202.
        notifyPropertyChanged(203);
    }

    public String getNeedtext() {
        return needtext;
    }

    public void setNeedtext(String needtext) {
        this.needtext = needtext;
        notifyPropertyChanged(204);
    }

    public boolean isNeedLimit() {
        return needLimit;
    }

    public void setNeedLimit(boolean needLimit) {
        this.needLimit = needLimit;
        notifyPropertyChanged(200);
    }

    public boolean isNeedAddGroup() {
        return needAddGroup;
    }

    public void setNeedAddGroup(boolean needAddGroup) {
        // Unlike the other need* flags, needAddGroup is stored without notification.
        this.needAddGroup = needAddGroup;
    }

    public boolean isNeedPublicMeeting() {
        return needPublicMeeting;
    }

    public void setNeedPublicMeeting(boolean needPublicMeeting) {
        this.needPublicMeeting = needPublicMeeting;
        notifyPropertyChanged(202);
    }

    public int getAttacmentRes() {
        return attacmentRes;
    }

    public void setAttacmentRes(int attacmentRes) {
        this.attacmentRes = attacmentRes;
        // Literal id 16 for the attachment icon resource.
        notifyPropertyChanged(16);
    }

    public boolean isNeedPast() {
        return needPast;
    }

    public void setNeedPast(boolean needPast) {
        this.needPast = needPast;
        notifyPropertyChanged(201);
    }

    public String getJoinPersonList() {
        return joinPersonList;
    }

    public void setJoinPersonList(String joinPersonList) {
        this.joinPersonList = joinPersonList;
        // The participant list is kept as one String, not a collection; literal id 166.
        notifyPropertyChanged(166);
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(333);
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        // Literal id 55 for content; setEndTime sends 104.
        notifyPropertyChanged(55);
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(104);
    }

    public String getOrganizerName() {
        return organizerName;
    }

    public void setOrganizerName(String organizerName) {
        this.organizerName = organizerName;
        // Literal id 234 for organizerName, which is stored independently of creatorId.
        notifyPropertyChanged(234);
    }
}
