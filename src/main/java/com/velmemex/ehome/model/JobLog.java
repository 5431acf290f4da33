package com.velmemex.ehome.model;

/**
 * One history record of a task (ehome.workflow.job.log.list.get). beforeValues/afterValues are JSON texts of the changed fields.
 */
public class JobLog {
    private String content;
    private String recordTime;
    private String userName;
    private String beforeValues;
    private String afterValues;

    public String getContent() {
        return content;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getBeforeValues() {
        return beforeValues;
    }

    public String getAfterValues() {
        return afterValues;
    }
}
