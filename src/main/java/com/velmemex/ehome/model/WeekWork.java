/*
 * Read-only record of one week plan item: its text, date range, status and remark. Each is a
 * String with only a getter.
 */
package com.velmemex.ehome.model;

/**
 * One item of a week plan with its report (ehome.osys.schedule.week.work.list.get).
 */
public class WeekWork {
    private String weekItemId;
    private String content;
    private String beginDate;
    private String endDate;
    /**
     * status is kept as a raw String code; this class does not interpret it.
     */
    private String status;
    private String remark;

    public String getWeekItemId() {
        return weekItemId;
    }

    public String getContent() {
        return content;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }
}
