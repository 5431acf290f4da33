/*
 * Read-only record of one month plan item: its text, date range, status and remark. Each is a
 * String with only a getter.
 */
package com.velmemex.ehome.model;

/**
 * One item of a month plan with its report (ehome.osys.schedule.month.work.list.get).
 */
public class MonthWork {
    private String monthItemId;
    private String content;
    private String beginDate;
    private String endDate;
    /**
     * status is kept as a raw String code; this class does not interpret it.
     */
    private String status;
    private String remark;

    public String getMonthItemId() {
        return monthItemId;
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
