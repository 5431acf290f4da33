/*
 * Holds one task entry as four strings: its id, a user id, content text and a job state. Values
 * are stored and returned unchanged; jobState is free text, so the allowed states are set by
 * callers.
 */
package com.velmemex.ehome.model;

public class TaskInfoModel {

    public TaskInfoModel() {
    }

    private String id;

    private String userId;

    private String content;

    /**
     * No set of valid states is enforced here; any string, or null, is kept.
     */
    private String jobState;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public String getJobState() {
        return jobState;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJobState(String jobState) {
        this.jobState = jobState;
    }
}
