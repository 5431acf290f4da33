/*
 * Adds a jobId and a jobState string to the fields inherited from BaseSyncModel. The state is kept
 * as free text and is not checked.
 */
package com.velmemex.ehome.model.syn;

/**
 * @Description: 添加-修改 工作任务
 */
public class SynAddWorkJob extends BaseSyncModel {

	private String jobId; // 工作任务Id
	private String jobState;// 工作任务状态

	public String getJobId() {
		return jobId;
	}

	public String getJobState() {
		return jobState;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public void setJobState(String jobState) {
		this.jobState = jobState;
	}

}
