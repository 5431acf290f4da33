/*
 * Carries the labels of one timeline group header (day, date, time, week and luna), each setter
 * notifying observers; all fields but time start as empty strings, and hashCode depends on time
 * alone.
 */
package com.velmemex.ehome.viewmodel.common;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * Description: 时间轴 分组标题栏数据模型
 */

public class TimeLineHeaderViewModel extends ModelAdapter {
    private String day = "";
    protected String date = "";
    /**
     * Unlike the other fields it starts null, so hashCode throws NullPointerException until
     * setTime has been called.
     */
    protected String time;
    protected String week = "";
    protected String luna = "";

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getLuna() {
        return luna;
    }

    public String getTime() {
        return time;
    }

    public String getWeek() {
        return week;
    }

    @Override
    public int hashCode() {
        // Two headers with equal time strings, for example both "10:30", hash alike whatever their
        // date or week.
        return time.hashCode();
    }

    public void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(73);
    }

    public void setDay(String day) {
        this.day = day;
        notifyPropertyChanged(76);
    }

    public void setLuna(String luna) {
        this.luna = luna;
        notifyPropertyChanged(183);
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(346);
    }

    public void setWeek(String week) {
        this.week = week;
        notifyPropertyChanged(393);
    }
}
