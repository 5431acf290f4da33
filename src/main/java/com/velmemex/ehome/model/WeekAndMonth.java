/*
 * Groups values for one week or month entry: a type, an op, a title time, plan and paper texts, a
 * butianDate and a showWeek flag. Everything is a string except showWeek, which is a primitive
 * boolean. No field depends on another, so type and showWeek can be set to disagree.
 */
package com.velmemex.ehome.model;

public class WeekAndMonth {

    public WeekAndMonth() {
    }

    private String type;
    private String op;
    private String titleTime;
    /**
     * Plan and paper are separate texts; setting one leaves the other as it was.
     */
    private String weekAndMonthPlan;
    private String weekAndMonthPaper;
    /**
     * Primitive, so it defaults to false and can never be null; its getter is isShowWeek,
     * following the JavaBeans naming for booleans.
     */
    private boolean showWeek;
    /**
     * A String, so its date format is not checked here.
     */
    private String butianDate;

    public String getType() {
        return type;
    }
    public String getOp() {
        return op;
    }
    public boolean isShowWeek() {
        return showWeek;
    }
    public String getTitleTime() {
        return titleTime;
    }
    public String getWeekAndMonthPlan() {
        return weekAndMonthPlan;
    }
    public String getWeekAndMonthPaper() {
        return weekAndMonthPaper;
    }
    public String getButianDate() {
        return butianDate;
    }

    public void setType(String type) {
        this.type = type;
    }
    public void setOp(String op) {
        this.op = op;
    }
    public void setShowWeek(boolean showWeek) {
        this.showWeek = showWeek;
    }
    public void setTitleTime(String titleTime) {
        this.titleTime = titleTime;
    }
    public void setWeekAndMonthPlan(String weekAndMonthPlan) {
        this.weekAndMonthPlan = weekAndMonthPlan;
    }
    public void setWeekAndMonthPaper(String weekAndMonthPaper) {
        this.weekAndMonthPaper = weekAndMonthPaper;
    }
    public void setButianDate(String butianDate) {
        this.butianDate = butianDate;
    }

}
