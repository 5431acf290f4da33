/*
 * Holds what one sign-in and sign-out row shows. For sign-in and for sign-out it keeps a state
 * text and colour, a time, and an explanation with its colour, plus the date and the actual times.
 * Each display setter stores its value and then notifies bound views, some by BR id and some by
 * literal id. setDate and the two actual-time setters only store.
 */
package com.velmemex.ehome.viewmodel.schedule;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 签到签退需要显示的内容
 */
public class SignInSignOutViewModel extends ModelAdapter  {
    /**
     * 日期
     */
    private String date;
    public String getDate() {
        return date;
    }

    /**
     * Does not notify, so a changed date reaches bound views only on a later rebind.
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 签到状态
     */
    private String signInState;

    public String getSignInState() {
        return signInState;
    }

    public void setSignInState(String signInState) {
        this.signInState = signInState;
        notifyPropertyChanged(BR.signInState);
    }

    /**
     * 签到 状态颜色
     */
    private int signInStateColor;

    public int getSignInStateColor() {
        return signInStateColor;
    }

    /**
     * The colour int is stored as given, with no conversion; it is 0 until set.
     */
    public void setSignInStateColor(int signInStateColor) {
        this.signInStateColor = signInStateColor;
        notifyPropertyChanged(BR.signInStateColor);
    }

    /**
     * 签到时间
     */
    private String signInTime;

    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
        notifyPropertyChanged(BR.signInTime);
    }

    /**
     * 签到 说明
     */
    private String signInExplain;

    public String getSignInExplain() {
        return signInExplain;
    }

    public void setSignInExplain(String signInExplain) {
        this.signInExplain = signInExplain;
        // The explanation fields notify by literal id, while the state, colour and time fields use
        // BR constants.
        notifyPropertyChanged(318);

    }

    /**
     * 签到 说明颜色
     */
    private int signInExplainColor;

    public int getSignInExplainColor() {
        return signInExplainColor;
    }

    public void setSignInExplainColor(int signInExplainColor) {
        this.signInExplainColor = signInExplainColor;
        notifyPropertyChanged(319);

    }

    /**
     * 签退状态
     */
    private String signBackState;

    public String getSignBackState() {
        return signBackState;
    }

    /**
     * State and state colour are set separately, so whoever changes the state should also set the
     * matching colour.
     */
    public void setSignBackState(String signBackState) {
        this.signBackState = signBackState;
        notifyPropertyChanged(BR.signBackState);

    }

    /**
     * 签退状态颜色
     */
    private int signBackStateColor;

    public int getSignBackStateColor() {
        return signBackStateColor;
    }

    public void setSignBackStateColor(int signBackStateColor) {
        this.signBackStateColor = signBackStateColor;
        notifyPropertyChanged(BR.signBackStateColor);

    }

    /**
     * 签退时间
     */
    private String signBackTime;

    public String getSignBackTime() {
        return signBackTime;
    }

    public void setSignBackTime(String signBackTime) {
        this.signBackTime = signBackTime;
        notifyPropertyChanged(BR.signBackTime);

    }

    /**
     * 签退说明
     */
    private String signOutExplain;

    public String getSignOutExplain() {
        return signOutExplain;
    }

    public void setSignOutExplain(String signOutExplain) {
        this.signOutExplain = signOutExplain;
        notifyPropertyChanged(324);

    }

    /**
     * 签退说明颜色
     */
    private int signOutExplainColor;

    public int getSignOutExplainColor() {
        return signOutExplainColor;
    }

    public void setSignOutExplainColor(int signOutExplainColor) {
        this.signOutExplainColor = signOutExplainColor;
        notifyPropertyChanged(325);

    }

    /**
     * Kept beside the displayed times with no notification, so they can differ from signInTime and
     * signBackTime, and changing them does not update bound views.
     */
    private String actualSignInTime;
    private String actualSignBackTime;

    public String getActualSignInTime() {
        return actualSignInTime;
    }

    public void setActualSignInTime(String actualSignInTime) {
        this.actualSignInTime = actualSignInTime;
    }

    public String getActualSignBackTime() {
        return actualSignBackTime;
    }

    public void setActualSignBackTime(String actualSignBackTime) {
        this.actualSignBackTime = actualSignBackTime;
    }
}
