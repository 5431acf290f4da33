package com.velmemex.ehome.model;

/**
 * One mark of the schedule calendar (ehome.osys.schedule.list.get): type EA attendance exception on date, CS agenda note from beginTime to endTime.
 */
public class Schedule {
    private String type;
    private String date;
    private String beginTime;
    private String endTime;

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
