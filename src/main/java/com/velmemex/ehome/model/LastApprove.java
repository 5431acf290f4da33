/*
 * Holds one approval step of a process as strings: the action and comment, the assignee, the user
 * who ended it, start and end times, a duration and the ids of the task, the process instance and
 * its definition. No values are computed here; durationInMillis is stored beside startTime and
 * endTime rather than derived from them.
 */
package com.velmemex.ehome.model;

public class LastApprove {

	private String approve;
	private String approveAction;
	private String assignee;
	private String comment;
	/**
	 * durationInMillis is a string, so arithmetic needs Long.parseLong first; for example "90000"
	 * parses to 90000 ms, which is 90 seconds, while null or blank makes the parse throw.
	 */
	private String durationInMillis;
	private String endTime;
	/**
	 * endUserId and endUserName are set independently, so keeping them consistent is up to the
	 * caller.
	 */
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
