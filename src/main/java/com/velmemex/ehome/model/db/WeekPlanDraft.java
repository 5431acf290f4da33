/*
 * Maps one saved draft of a weekly plan to the LiteOrm table week_plan_draft, keyed by weekPlanId,
 * which the caller assigns under AssignType.BY_MYSELF. Year and week are separate String columns
 * named by YEAR and WEEK, so finding one week's draft means matching both. As in the monthly
 * draft, beginDate, endDate and showStartEndTime are set separately, and nothing keeps the display
 * text in step with the dates.
 */
package com.velmemex.ehome.model.db;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 周计划草稿表
 */
@Table("week_plan_draft")
public class WeekPlanDraft extends BaseTable {

    /**
     * 第几周的列名
     */
    public static final String WEEK = "week";

    /**
     * 年份的列名
     */
    public static final String YEAR = "year";

    /**
     * 开始日期
     */
    private String beginDate;

    /**
     * 结束日期
     */
    private String endDate;

    /**
     * 周计划标题
     */
    private String matterContent;

    /**
     * 显示的开始和结束时间
     */
    private String showStartEndTime;

    /**
     * 第几周
     */
    private String week;

    /**
     * 本地主键
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String weekPlanId;

    /**
     * 年
     */
    private String year;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMatterContent() {
        return matterContent;
    }

    public String getShowStartEndTime() {
        return showStartEndTime;
    }

    /**
     * week is a String, so String.compareTo orders "10" before "9", and sorting by it does not
     * give numeric order.
     */
    public String getWeek() {
        return week;
    }

    public String getWeekPlanId() {
        return weekPlanId;
    }

    public String getYear() {
        return year;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMatterContent(String matterContent) {
        this.matterContent = matterContent;
    }

    public void setShowStartEndTime(String showStartEndTime) {
        this.showStartEndTime = showStartEndTime;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setWeekPlanId(String weekPlanId) {
        this.weekPlanId = weekPlanId;
    }

    public void setYear(String year) {
        this.year = year;
    }

}
