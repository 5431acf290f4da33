/*
 * Plain holder for the values sent on submit: type, the year, yearMonth, week and date strings,
 * time, user, title text, a show flag and several butian dates. No setter notifies bound views, so
 * it works as a carrier of data rather than as a display model.
 */
package com.velmemex.ehome.viewmodel.schedule;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 提交的类
 */

public class SubmitModel extends ModelAdapter {

    /**
     * No setter checks its input, so any field that was never set reads back as null, or 0 for
     * isShow.
     */
    private String type;

    private String week;

    private String yearMonth;

    private String year;

    private String date;

    private String time;

    private String userName;

    private String userId;

    /**
     * Has the same name as SelfLogModel's titls field, so values can be copied across with the
     * matching getter and setter.
     */
    private String titls;

    /**
     * An int rather than a boolean, like isShow in SelfLogViewModel.
     */
    private int isShow;

    private String butianDate;

    private String butianReportDate;
    private String wad;

    private String butianPlanDate;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitls() {
        return titls;
    }

    public void setTitls(String titls) {
        this.titls = titls;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }



    public String getButianDate() {
        return butianDate;
    }

    public void setButianDate(String butianDate) {
        this.butianDate = butianDate;
    }



    public String getWad() {
        return wad;
    }

    public void setWad(String wad) {
        this.wad = wad;
    }



    public String getButianReportDate() {
        return butianReportDate;
    }

    public void setButianReportDate(String butianReportDate) {
        this.butianReportDate = butianReportDate;
    }

    public String getButianPlanDate() {
        return butianPlanDate;
    }

    public void setButianPlanDate(String butianPlanDate) {
        this.butianPlanDate = butianPlanDate;
    }


}
