/*
 * Stores one workflow task as a row of t_process_task_details. The row records who holds the task,
 * when it started and ended, its process and org ids, the approval result and comment, display
 * text, and an unread flag. All values except unRead are Strings, so times and durations are never
 * parsed or checked here.
 */
package com.velmemex.ehome.model;

import com.velmemex.ehome.model.db.BaseTable;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("t_process_task_details")
public class ProcessTaskDetails extends BaseTable {
    /**
     * The task id is the key and is assigned by the caller, so it must be set before the row is
     * saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String taskId;
    private String assignee;
    private String name;
    /**
     * startTime, endTime and time are three independent strings; nothing derives one from another.
     */
    private String startTime;
    private String endTime;
    /**
     * A String, so arithmetic needs Long.parseLong. That call throws NumberFormatException for
     * null or non-numeric text, such as an unfinished task with no duration.
     */
    private String durationInMillis;
    /**
     * Same name and type as the primary key of Procins.
     */
    private String processInstanceId;
    private String processDefinitionId;
    private String processName;
    private String orgId;
    /**
     * endUserId and endUserName are set separately and are not checked against each other.
     */
    private String endUserId;
    private String endUserName;
    /**
     * approve and approveAction are two separate strings.
     */
    private String approve;
    private String approveAction;
    private String comment;
    /**
     * Defaults to false, so a freshly built row reads as already read until setUnRead(true) is
     * called.
     */
    private boolean unRead;
    private String processStartUserName;
    /**
     * title and content are display text, kept apart from name and processName.
     */
    private String title;
    private String content;
    private String time;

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

    public String getContent() {
        return content;
    }

    public String getDurationInMillis() {
        return durationInMillis;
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

    public String getProcessName() {
        return processName;
    }

    public String getProcessStartUserName() {
        return processStartUserName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUnRead() {
        return unRead;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public void setApproveAction(String approveAction) {
        this.approveAction = approveAction;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDurationInMillis(String durationInMillis) {
        this.durationInMillis = durationInMillis;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndUserId(String endUserId) {
        this.endUserId = endUserId;
    }

    public void setEndUserName(String endUserName) {
        this.endUserName = endUserName;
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

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setProcessStartUserName(String processStartUserName) {
        this.processStartUserName = processStartUserName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }
}
