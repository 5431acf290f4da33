package com.velmemex.ehome.model;

/**
 * One person who may read a log or plan (ehome.osys.schedule.work.user.list.get).
 */
public class ScheduleLookUser {
    private String targetId;
    private String targetName;

    public String getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }
}
