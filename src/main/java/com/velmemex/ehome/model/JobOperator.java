package com.velmemex.ehome.model;

/**
 * One person on a task (ehome.workflow.job.operator.list.get), with the role type that person holds.
 */
public class JobOperator {
    private String jobId;
    private String type;
    private String userId;
    private String userName;

    public String getJobId() {
        return jobId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
