/*
 * Adds a taskId and an approve string to what BaseSyncModel carries. Neither value is checked or
 * converted here.
 */
package com.velmemex.ehome.model.syn;

/**
 * @Description: 流程待办 添加-修改
 */
public class SynAddWorkflowTask extends BaseSyncModel {
	private String approve; // 审批状态
	private String taskId; // 待办id

	public String getApprove() {
		return approve;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setApprove(String approve) {
		this.approve = approve;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
}
