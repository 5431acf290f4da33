/*
 * Holds one attendance row with two parallel halves, sign-in and sign-back. Each half has a state,
 * a colour and a scheduled time, all @Bindable, with setters that signal their BR ids. Each half
 * also carries an after-state and an actual clock time through plain getters and setters that
 * signal nothing, so changing those never refreshes a binding.
 */
package com.velmemex.ehome.viewmodel.schedule;

import android.databinding.Bindable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 打卡item模型
 */
public class AttendanceViewModel extends ModelAdapter {
    /**
     * 上次班状态
     */
    private String signInState;

    /**
     * 上次班状态颜色
     */
    private String signInStateColor;

    /**
     * 上次班时间
     */
    private String signInTime;

    /**
     * 下次班状态
     */
    private String signBackState;

    /**
     * 下次班状态颜色
     */
    private String signBackStateColor;

    /**
     * 下次班时间
     */
    private String signBackTime;

    /**
     * 上次班后状态
     */
    private String signInAfterState;

    /**
     * 下次班后状态
     */
    private String signBackAfterState;

    /**
     * 实际上次班打卡时间
     */
    private String actualSignInTime;

    /**
     * 实际下次班打卡时间
     */
    private String actualSignBackTime;

    @Bindable
    public String getSignInState() {
        return signInState;
    }

    /**
     * The colour is held as a String, not an int as in AttendanceComplaintViewModel, so any
     * parsing or resolving of the value falls to the code that reads it; this class passes it
     * through unchanged.
     */
    @Bindable
    public String getSignInStateColor() {
        return signInStateColor;
    }

    @Bindable
    public String getSignInTime() {
        return signInTime;
    }

    @Bindable
    public String getSignBackState() {
        return signBackState;
    }

    @Bindable
    public String getSignBackStateColor() {
        return signBackStateColor;
    }

    @Bindable
    public String getSignBackTime() {
        return signBackTime;
    }

    public String getSignInAfterState() {
        return signInAfterState;
    }

    public String getSignBackAfterState() {
        return signBackAfterState;
    }

    public String getActualSignInTime() {
        return actualSignInTime;
    }

    public String getActualSignBackTime() {
        return actualSignBackTime;
    }

    /**
     * Every notifying setter in this class signals its BR id on each call, even when the value is
     * unchanged.
     */
    public void setSignInState(String signInState) {
        this.signInState = signInState;
        notifyPropertyChanged(BR.signInState);
    }

    public void setSignInStateColor(String signInStateColor) {
        this.signInStateColor = signInStateColor;
        notifyPropertyChanged(BR.signInStateColor);
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
        notifyPropertyChanged(BR.signInTime);
    }

    public void setSignBackState(String signBackState) {
        this.signBackState = signBackState;
        notifyPropertyChanged(BR.signBackState);
    }

    public void setSignBackStateColor(String signBackStateColor) {
        this.signBackStateColor = signBackStateColor;
        notifyPropertyChanged(BR.signBackStateColor);
    }

    public void setSignBackTime(String signBackTime) {
        this.signBackTime = signBackTime;
        notifyPropertyChanged(BR.signBackTime);
    }

    public void setSignInAfterState(String signInAfterState) {
        this.signInAfterState = signInAfterState;
    }

    public void setSignBackAfterState(String signBackAfterState) {
        this.signBackAfterState = signBackAfterState;
    }

    public void setActualSignInTime(String actualSignInTime) {
        this.actualSignInTime = actualSignInTime;
    }

    public void setActualSignBackTime(String actualSignBackTime) {
        this.actualSignBackTime = actualSignBackTime;
    }
}
