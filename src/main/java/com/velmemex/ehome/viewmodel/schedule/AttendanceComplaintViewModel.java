/*
 * Holds one row of the complaint record list. The title, time, status text and status colour are
 * @Bindable, and their setters signal BR ids after storing. The attendance time, date, org id and
 * user id travel with the row through plain getters and setters that signal nothing.
 */
package com.velmemex.ehome.viewmodel.schedule;

import android.databinding.Bindable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 申述记录的item模型
 */
public class AttendanceComplaintViewModel extends ModelAdapter {
    /**
     * 申述标题
     */
    private String complaintTitle;

    /**
     * 申诉时间
     */
    private String complaintTime;

    /**
     * 申述状态
     */
    private String complaintStatus;

    /**
     * 申述状态颜色
     */
    private int complaintStatusColor;

    /**
     * 签到时间
     */
    private String attndTime;

    /**
     * 签到时间
     */
    private String date;

    /**
     * 组织机构
     */
    private String orgId;

    /**
     * userId
     */
    private String userId;

    @Bindable
    public String getComplaintTitle() {
        return complaintTitle;
    }

    @Bindable
    public String getComplaintTime() {
        return complaintTime;
    }

    @Bindable
    public String getComplaintStatus() {
        return complaintStatus;
    }

    /**
     * The colour is an int, unlike the String colours in AttendanceViewModel; it reaches the
     * binding unchanged, with no conversion in this class.
     */
    @Bindable
    public int getComplaintStatusColor() {
        return complaintStatusColor;
    }

    public String getAttndTime() {
        return attndTime;
    }

    public String getDate() {
        return date;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAttndTime(String attndTime) {
        this.attndTime = attndTime;
    }

    /**
     * Each of these notifying setters signals its BR id on every call, with no check for an
     * unchanged value.
     */
    public void setComplaintStatus(String complaintStatus) {
        this.complaintStatus = complaintStatus;
        notifyPropertyChanged(BR.complaintStatus);
    }

    public void setComplaintStatusColor(int complaintStatusColor) {
        this.complaintStatusColor = complaintStatusColor;
        notifyPropertyChanged(BR.complaintStatusColor);
    }

    public void setComplaintTime(String complaintTime) {
        this.complaintTime = complaintTime;
        notifyPropertyChanged(BR.complaintTime);
    }

    public void setComplaintTitle(String complaintTitle) {
        this.complaintTitle = complaintTitle;
        notifyPropertyChanged(BR.complaintTitle);
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
