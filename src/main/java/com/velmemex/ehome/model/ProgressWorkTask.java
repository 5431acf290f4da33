package com.velmemex.ehome.model;

/**
 * A task in progress for the schedule day view (ehome.workflow.job.progressing.list.get); all values are strings.
 */
public class ProgressWorkTask {
    private String id;
    private String title;
    private String level;
    private String childNum;
    private String workHours;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLevel() {
        return level;
    }

    public String getChildNum() {
        return childNum;
    }

    public String getWorkHours() {
        return workHours;
    }
}
