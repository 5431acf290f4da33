package com.velmemex.ehome.model;

/**
 * The after values of a "修改任务" history record: only the fields that were changed are set.
 */
public class ReviseModel {
    private String title;
    private String remark;
    private String startTime;
    private String endTime;

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
