package com.velmemex.ehome.model;

/**
 * Reply of ehome.workflow.job.add: the id of the created task.
 */
public class NewTask {
    private String jobId;

    public String getJobId() {
        return jobId;
    }
}
