/*
 * Holds a self-log entry's title, type and several date and period strings. Only setTitls and
 * setType notify bound views. The date fields are plain stored values and do not refresh bindings
 * when changed.
 */
package com.velmemex.ehome.viewmodel.schedule;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 自述录 -- 显示
 */

public class SelfLogModel  extends ModelAdapter {

    private String titls;

    private String type;

    public String getTitls() {
        return titls;
    }

    public void setTitls(String titls) {
        this.titls = titls;
        // Notifies under the BR.title id, so views bound to a property named title refresh when
        // titls changes.
        notifyPropertyChanged(BR.title);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        // Notifies with a literal id instead of a BR constant.
        notifyPropertyChanged(369);
    }

    /**
     * None of the setters from here down notify, so a change made after binding is not pushed to
     * bound views by these setters.
     */
    private String year;
    private String yearMonth;
    private String date;
    private String butianReportDate;//自述录日志填报的当前时间
    private String butianDate;
    private String butianPlanDate;//自述录计划填报的当前时间
    private String week;
    private String wad;

    public String getWad() {
        return wad;
    }

    public void setWad(String wad) {
        this.wad = wad;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getButianPlanDate() {
        return butianPlanDate;
    }

    public void setButianPlanDate(String butianPlanDate) {
        this.butianPlanDate = butianPlanDate;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getButianReportDate() {
        return butianReportDate;
    }

    public void setButianReportDate(String butianReportDate) {
        this.butianReportDate = butianReportDate;
    }

    public String getButianDate() {
        return butianDate;
    }

    public void setButianDate(String butianDate) {
        this.butianDate = butianDate;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
