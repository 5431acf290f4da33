/*
 * Describes one finished step in an approval history: the task and its name, when it started and
 * ended, who ended it, the comment left and the approve decision, plus the process and
 * organisation it belongs to. Every field is a string with a plain getter and setter, so times and
 * durations arrive as text and must be parsed before any arithmetic. No method checks or links the
 * fields, and each record is filled on its own.
 */
package com.velmemex.ehome.model;

/**
 * @类描述 这个是审核记录
 */

public class ApprovalRecord {


    /**
     * taskId : 8d5849f7-44e6-11e7-b9ae-244bfe7c3e6b
     * name : 提交入园入厂申请
     * startTime : 2017-04-21 16:44:21
     * endTime : 2017-04-21 16:44:22
     * durationInMillis : 306
     * endUserId : ac
     * endUserName : 张三
     * comment : 能耗办法
     * approve : 1
     * approveAction : 同意
     */

    private String taskId;
    private String name;
    /**
     * startTime and endTime follow the yyyy-MM-dd HH:mm:ss text form in the sample, so any parser
     * has to use that pattern.
     */
    private String startTime;
    private String endTime;
    /**
     * durationInMillis is text; parse it with Long.parseLong before adding or comparing durations,
     * so "306" becomes 306 milliseconds.
     */
    private String durationInMillis;
    private String endUserId;
    private String endUserName;
    private String comment;
    /**
     * approve holds the decision as a code string such as "1", and approveAction carries its
     * display label; compare approve as text, not as a number.
     */
    private String approve;
    private String approveAction;
    /**
     * processDefinitionId : workorderManagement
     * processInstanceId : 973d3fae-44e6-11e7-870b-244bfe7c3e6b
     * orgId : dd
     */

    private String assignee;
    /**
     * processDefinitionId and processInstanceId are stored exactly as received, and nothing here
     * checks that they match each other or the taskId.
     */
    private String processDefinitionId;
    private String processInstanceId;
    private String orgId;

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

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
