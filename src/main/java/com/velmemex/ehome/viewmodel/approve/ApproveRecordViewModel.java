/*
 * Holds one approval task record as plain strings for display, with no logic beyond storing
 * fields. Only setApproveAction, setEndDate, setEndHour and setEndUserName raise a property-change
 * notification. Bound views therefore follow changes to those four after binding. The other
 * setters only store the value, so a change to them shows only when the item is bound again. Every
 * field, durations and times included, is kept as a String, and none is parsed or checked here.
 */
package com.velmemex.ehome.viewmodel.approve;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class ApproveRecordViewModel extends ModelAdapter {
    private String approve;
    private String approveAction;
    private String assignee;
    private String comment;
    /**
     * This is kept as text, and nothing here converts it to a number, so any arithmetic on the
     * duration must parse it first and cope with null.
     */
    private String durationInMillis;
    private String endDate;
    private String endHour;
    private String endTime;
    private String endUserId;
    private String endUserName;
    private String name;
    private String orgId;
    private String processDefinitionId;
    private String processInstanceId;
    private String startTime;
    private String taskId;

    public String getApprove() {
        return approve;
    }

    public String getApproveAction() {
        return approveAction;
    }

    public String getAssignee() {
        return assignee;
    }

    public String getComment() {
        return comment;
    }

    public String getDurationInMillis() {
        return durationInMillis;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndHour() {
        return endHour;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndUserId() {
        return endUserId;
    }

    public String getEndUserName() {
        return endUserName;
    }

    public String getName() {
        return name;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getProcessDefinitionId() {
        return processDefinitionId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * This stores without notifying, so a view already showing approve keeps the old text until it
     * is bound again.
     */
    public void setApprove(String approve) {
        this.approve = approve;
    }

    public void setApproveAction(String approveAction) {
        this.approveAction = approveAction;
        // It stores first and notifies after, so listeners that read getApproveAction during the
        // notification see the new value.
        notifyPropertyChanged(11);
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDurationInMillis(String durationInMillis) {
        this.durationInMillis = durationInMillis;
    }

    /**
     * endDate and endHour each notify on their own, so setting both fires two separate
     * notifications and a bound row refreshes twice.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
        notifyPropertyChanged(101);
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
        notifyPropertyChanged(102);
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndUserId(String endUserId) {
        this.endUserId = endUserId;
    }

    public void setEndUserName(String endUserName) {
        this.endUserName = endUserName;
        notifyPropertyChanged(106);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setProcessDefinitionId(String processDefinitionId) {
        this.processDefinitionId = processDefinitionId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
