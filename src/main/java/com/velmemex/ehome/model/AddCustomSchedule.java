package com.velmemex.ehome.model;

/**
 * Reply of ehome.osys.schedule.custom.add: the id of the new agenda note.
 */
public class AddCustomSchedule {
    private String scheduleId;

    public String getScheduleId() {
        return scheduleId;
    }
}
