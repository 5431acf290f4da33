/*
 * Pairs a meeting id with a task id as two plain strings; the setters store values unchecked and
 * both start null.
 */
package com.velmemex.ehome.model;

public class SyncTask {
    private String meetingId;
    private String taskId;

    public SyncTask() {
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
