/*
 * Holds the inspection detail for one clicked day: its date and weekday, a status type, whether it
 * is finished and whether it needs back-filling, plus the planned, actual and reported back-fill
 * times and the year-month. Every field is a string, so flags such as isFinish and isUnfill are
 * compared as "0" or "1".
 */
package com.velmemex.ehome.model;

/**
 * @类描述: 点击某天之后得到的天点检详情
 */

public class DayDetail {
    /**
     * date : 2017-06-18
     * week : 日
     * type : 2
     * isFinish : 1
     * isUnfill : 0
     * butianPlanDate : 2017-06-18 09:35:34
     * butianDate : 2017-06-18 09:35:34
     * butianReportDate : null
     * yearMonth : 2017-06
     */

    private String date;//天点检当前的日期
    private String week;//天点检当前日期的星期
    private String type;//天点检当前的状态类型（type : 1、休班， 2、不在巡检班次当中 3、正常的员工巡检 4、正常的考勤结果， 5、点检结果异常, 7、考勤结果异常）
    private String isFinish;//天点检当前是否已经处理（0 表示未处理， 1 表示补填、补休、补假等天点检状态已经处理）
    private String isUnfill;//天点检当前是否需要补填 (0 表示不用补填即天点检当前没点检异常， 1表示需要补填即当前天点检存在异常)
    /**
     * butianPlanDate and butianDate use the yyyy-MM-dd HH:mm:ss text form; parse both with that
     * pattern before comparing them to see whether back-filling met its deadline.
     */
    private String butianPlanDate;//点检计划的补填期限时间
    private String butianDate;//点检计划的实际补填时间
    /**
     * butianReportDate can be null, as in the sample, so guard it before formatting or parsing.
     */
    private String butianReportDate;//点检计划的异常上报时间
    /**
     * yearMonth uses the yyyy-MM form, and in the sample its text equals the first seven
     * characters of date.
     */
    private String yearMonth;//年月

    public String getButianDate() {
        return butianDate;
    }

    public String getButianPlanDate() {
        return butianPlanDate;
    }

    public String getButianReportDate() {
        return butianReportDate;
    }

    public String getDate() {
        return date;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public String getIsUnfill() {
        return isUnfill;
    }

    public String getType() {
        return type;
    }

    public String getWeek() {
        return week;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setButianDate(String butianDate) {
        this.butianDate = butianDate;
    }

    public void setButianPlanDate(String butianPlanDate) {
        this.butianPlanDate = butianPlanDate;
    }

    public void setButianReportDate(String butianReportDate) {
        this.butianReportDate = butianReportDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }

    public void setIsUnfill(String isUnfill) {
        this.isUnfill = isUnfill;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
