package com.velmemex.ehome.model;

/**
 * One approval instance of the approval lists (ehome.workflow.procins.list.get, ...his.procins.list.get):
 * the process instance plus the task id of its current step.
 */
public class Approval extends Procins {
    private String taskId;

    public String getTaskId() {
        return taskId;
    }
}
