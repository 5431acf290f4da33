/*
 * Maps one saved draft of a monthly plan to the LiteOrm table month_plan_draft, keyed by
 * monthPlanId, which the caller assigns under AssignType.BY_MYSELF. Besides a title, it stores the
 * period twice: as beginDate and endDate, and as the display string showStartEndTime. The setters
 * do not derive one from the other, so a caller who changes the dates must update the display text
 * too. YEAR_MONTH names the yearMonth column for lookups.
 */
package com.velmemex.ehome.model.db;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 月计划草稿表
 */
@Table("month_plan_draft")
public class MonthPlanDraft extends BaseTable {

    /**
     * 年月的列名
     */
    public static final String YEAR_MONTH = "yearMonth";

    /**
     * 开始日期
     */
    private String beginDate;

    /**
     * 结束日期
     */
    private String endDate;

    /**
     * 月计划标题
     */
    private String matterContent;

    /**
     * 本地主键
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String monthPlanId;

    /**
     * 显示的开始和结束时间
     */
    private String showStartEndTime;

    /**
     * 年月
     */
    private String yearMonth;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMatterContent() {
        return matterContent;
    }

    public String getMonthPlanId() {
        return monthPlanId;
    }

    public String getShowStartEndTime() {
        return showStartEndTime;
    }

    public String getYearMonth() {
        return yearMonth;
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

    public void setMonthPlanId(String monthPlanId) {
        this.monthPlanId = monthPlanId;
    }

    public void setShowStartEndTime(String showStartEndTime) {
        this.showStartEndTime = showStartEndTime;
    }

    /**
     * yearMonth holds whatever String the caller writes, so a lookup by YEAR_MONTH matches only an
     * identical string.
     */
    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

}
