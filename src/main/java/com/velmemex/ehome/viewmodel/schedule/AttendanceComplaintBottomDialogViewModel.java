/*
 * Backs a bottom dialog for filing an attendance complaint. The keyboard flag and the complaint
 * reason have @Bindable getters, and their setters signal BR ids. Attendance time, date and org
 * are plain values that are set and read without any notification.
 */
package com.velmemex.ehome.viewmodel.schedule;

import android.databinding.Bindable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 打卡申诉分析模型
 */
public class AttendanceComplaintBottomDialogViewModel extends ModelAdapter {
    /**
     * 是否弹出软件盘
     */
    private boolean popupSoftKeyboard;

    /**
     * 申述打卡时间
     */
    private String attndTime;


    /**
     * 签到时间
     */
    private String date;

    /**
     * 组织机构
     */
    private String org;

    /**
     * 申诉原因
     */
    private String reason;

    public String getAttndTime() {
        return attndTime;
    }

    public String getDate() {
        return date;
    }

    public String getOrg() {
        return org;
    }

    @Bindable
    public boolean isPopupSoftKeyboard() {
        return popupSoftKeyboard;
    }

    @Bindable
    public String getReason() {
        return reason;
    }

    public void setAttndTime(String attndTime) {
        this.attndTime = attndTime;
    }


    public void setDate(String date) {
        this.date = date;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    /**
     * Notifies BR.popupSoftKeyboard on every call, even when the value is unchanged, so bindings
     * on isPopupSoftKeyboard always re-read it.
     */
    public void setPopupSoftKeyboard(boolean popupSoftKeyboard) {
        this.popupSoftKeyboard = popupSoftKeyboard;
        notifyPropertyChanged(BR.popupSoftKeyboard);
    }

    /**
     * Stores the reason as given and notifies BR.reason; nothing here trims it or checks for
     * empty.
     */
    public void setReason(String reason) {
        this.reason = reason;
        notifyPropertyChanged(BR.reason);
    }
}
