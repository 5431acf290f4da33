/*
 * Describes one schedule entry: its id, text and begin and end times.
 */
package com.velmemex.ehome.model;

public class ScheduleDetail {
    private String scheduleId;
    private String content;
    /**
     * The times are Strings, so nothing checks that beginTime comes before endTime or that either
     * can be parsed.
     */
    private String beginTime;
    private String endTime;

    public String getBeginTime() {
        return beginTime;
    }

    public String getContent() {
        return content;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
