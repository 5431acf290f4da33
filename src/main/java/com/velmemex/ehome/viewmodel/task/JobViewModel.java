/*
 * Represents one job in a task list as a bindable model that can also be passed as an Android
 * Parcel. It holds identity, people, deadline pieces (time, month, hour, week, flag), level,
 * progress, state and a set of display flags. Most setters for displayed values call
 * notifyPropertyChanged, while identity and state setters such as setId, setJobState and setUserId
 * only store. writeToParcel and the Parcel constructor must list the parcelled fields in the same
 * order, and CREATOR rebuilds instances from that stream.
 */
package com.velmemex.ehome.viewmodel.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class JobViewModel extends ModelAdapter implements Parcelable {
    private String endHour;
    private String endMonth;
    private String endTime;
    private String endTimeFlag;
    private String endWeek;
    private String id;

    /**
     * Reads checkState, which is declared further down with the other fields.
     */
    public String getCheckState() {
        return checkState;
    }

    private String progress;

    /**
     * attentioned is written last by writeToParcel and read last by the Parcel constructor.
     */
    public boolean isAttentioned() {
        return attentioned;
    }

    private boolean attentioned;
    private int jobStateResId;
    private boolean showProgress;
    private String checkId;
    private String parentId;
    private String responsibleName;
    private String userId;
    private String userName;
    private String title;
    private String workType;
    private boolean timeout;
    private int timeoutDay;
    /**
     * This initializer sets it to true in both constructors. The Parcel constructor then replaces
     * it with the parcelled byte, so a copy keeps the sender's value.
     */
    private boolean showResponsibleName = true;

    public boolean isShowMeWord() {
        return showMeWord;
    }

    public void setShowMeWord(boolean showMeWord) {
        this.showMeWord = showMeWord;
        notifyPropertyChanged(300);
    }

    private boolean showMeWord;
    public boolean isShowNotify() {
        return showNotify;
    }

    /**
     * writeToParcel does not write showNotify, so a copy rebuilt from a Parcel always has false
     * here.
     */
    public void setShowNotify(boolean showNotify) {
        this.showNotify = showNotify;
        notifyPropertyChanged(303);
    }

    private boolean showNotify;

    private String childWorkCount;
    private String notifyTitle;
    private String jobState;
    private String level;
    private String overTime;
    private String principal;
    private String checkState;
    private int drawableRes;
    private String statusDesc;

    public boolean isShowResponsibleName() {
        return showResponsibleName;
    }

    public void setShowResponsibleName(boolean showResponsibleName) {
        this.showResponsibleName = showResponsibleName;
        notifyPropertyChanged(307);
    }



    /**
     * Lets the Android framework rebuild JobViewModel objects and arrays from a Parcel.
     * createFromParcel goes through the protected constructor, which expects the layout that
     * writeToParcel produces.
     */
    public static final Creator<JobViewModel> CREATOR = new Creator<JobViewModel>() {
        @Override
        public JobViewModel createFromParcel(Parcel in) {
            return new JobViewModel(in);
        }

        @Override
        public JobViewModel[] newArray(int size) {
            return new JobViewModel[size];
        }
    };

    public String getCheckId() {
        return checkId;
    }

    public String getChildWorkCount() {
        return childWorkCount;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getEndHour() {
        return endHour;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndTimeFlag() {
        return endTimeFlag;
    }

    public String getEndWeek() {
        return endWeek;
    }

    public String getId() {
        return id;
    }

    public String getJobState() {
        return jobState;
    }

    public int getJobStateResId() {
        return jobStateResId;
    }

    public String getLevel() {
        return level;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPrincipal() {
        return principal;
    }

    public String getProgress() {
        return progress;
    }

    public String getResponsibleName() {
        return responsibleName;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getTimeoutDay() {
        return timeoutDay;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWorkType() {
        return workType;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public boolean isTimeout() {
        return timeout;
    }

    /**
     * Like setCheckId, setCheckState, setId, setJobState, setParentId, setUserId, setUserName and
     * setWorkType, this only stores the value and reports no property change.
     */
    public void setAttentioned(boolean attentioned) {
        this.attentioned = attentioned;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public void setChildWorkCount(String childWorkCount) {
        this.childWorkCount = childWorkCount;
        notifyPropertyChanged(43);
    }

    /**
     * drawableRes is left out of the Parcel, so a rebuilt copy has 0 here.
     */
    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
        notifyPropertyChanged(94);
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
        notifyPropertyChanged(102);
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
        notifyPropertyChanged(103);
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(104);
    }

    public void setEndTimeFlag(String endTimeFlag) {
        this.endTimeFlag = endTimeFlag;
        notifyPropertyChanged(105);
    }

    public void setEndWeek(String endWeek) {
        this.endWeek = endWeek;
        notifyPropertyChanged(107);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobState(String jobState) {
        this.jobState = jobState;
    }

    /**
     * An int kept apart from the jobState string; neither setter updates the other.
     */
    public void setJobStateResId(int jobStateResId) {
        this.jobStateResId = jobStateResId;
        notifyPropertyChanged(164);
    }

    public void setLevel(String level) {
        this.level = level;
        notifyPropertyChanged(172);
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
        notifyPropertyChanged(215);
    }

    /**
     * overTime is reported through notifyPropertyChanged but is not parcelled, so it comes back
     * null after a Parcel round trip.
     */
    public void setOverTime(String overTime) {
        this.overTime = overTime;
        notifyPropertyChanged(237);
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
        notifyPropertyChanged(250);
    }

    public void setProgress(String progress) {
        this.progress = progress;
        notifyPropertyChanged(258);
    }

    public void setResponsibleName(String responsibleName) {
        this.responsibleName = responsibleName;
        notifyPropertyChanged(276);
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        notifyPropertyChanged(306);
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
        notifyPropertyChanged(339);
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
        notifyPropertyChanged(349);
    }

    public void setTimeoutDay(int timeoutDay) {
        this.timeoutDay = timeoutDay;
        notifyPropertyChanged(350);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 27 values in a fixed order: 16 strings, then timeout, timeoutDay, parentId,
     * showResponsibleName, progress, jobState, jobStateResId, showProgress, checkId, showMeWord
     * and attentioned. notifyTitle, overTime, drawableRes and showNotify are not written, so a
     * rebuilt copy has null, null, 0 and false for them. A new field must be added here and at the
     * same position in the Parcel constructor, or every later read gets the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(checkState);
        dest.writeString(principal);
        dest.writeString(title);

        dest.writeString(responsibleName);
        dest.writeString(endTime);
        dest.writeString(endMonth);
        dest.writeString(endHour);
        dest.writeString(endWeek);
        dest.writeString(level);
        dest.writeString(childWorkCount);
        dest.writeString(endTimeFlag);
        dest.writeString(workType);
        dest.writeString(statusDesc);
        // Each flag goes out as byte 1 for true or 0 for false. The constructor turns any non-zero
        // byte back into true.
        dest.writeByte((byte) (timeout ? 1 : 0));
        // timeoutDay is an int, so the constructor must read it with readInt at this same
        // position.
        dest.writeInt(timeoutDay);
        dest.writeString(parentId);

        dest.writeByte((byte) (showResponsibleName ? 1 : 0));
        dest.writeString(progress);
        dest.writeString(jobState);
        dest.writeInt(jobStateResId);
        dest.writeByte((byte) (showProgress ? 1 : 0));
        dest.writeString(checkId);
        dest.writeByte((byte) (showMeWord ? 1 : 0));
        dest.writeByte((byte) (attentioned ? 1 : 0));
    }


    /**
     * Matches writeToParcel read for read; a change of type or order here misaligns every later
     * field. Fields are assigned directly, so no notifications fire.
     */
    protected JobViewModel(Parcel dest) {
        id = dest.readString();
        userId = dest.readString();
        userName = dest.readString();
        checkState = dest.readString();
        principal = dest.readString();
        title = dest.readString();

        responsibleName = dest.readString();
        endTime = dest.readString();
        endMonth = dest.readString();
        endHour = dest.readString();
        endWeek = dest.readString();
        level = dest.readString();
        childWorkCount = dest.readString();
        endTimeFlag = dest.readString();
        workType = dest.readString();
        statusDesc = dest.readString();
        timeout = dest.readByte() != 0;
        timeoutDay = dest.readInt();
        parentId = dest.readString();
        showResponsibleName = dest.readByte() != 0;
        progress = dest.readString();
        jobState = dest.readString();
        jobStateResId = dest.readInt();
        showProgress = dest.readByte() != 0;
        checkId = dest.readString();
        showMeWord = dest.readByte() != 0;
        attentioned = dest.readByte() != 0;
    }

    /**
     * Leaves every field at its default except showResponsibleName, which its initializer sets to
     * true.
     */
    public JobViewModel() {
    }
}
