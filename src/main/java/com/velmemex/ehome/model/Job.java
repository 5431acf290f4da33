/*
 * Describes one job as LiteOrm maps it to the t_job table: title, content, times, progress,
 * principal, project, parent link and state, stored as strings apart from a single boolean unRead
 * flag. The JOB_STATE constants name string values for jobState, but setJobState accepts any
 * string, so nothing ties the field to them. Accessors hold no logic; values go in and out
 * unchanged.
 */
package com.velmemex.ehome.model;

import com.velmemex.ehome.model.db.BaseTable;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("t_job")
public class Job extends BaseTable {

	/**
	 * The state codes are strings, not ints, so compare them with equals against jobState; == on
	 * strings checks identity and can fail for equal text built at runtime.
	 */
	public static final String JOB_STATE_NORMAL = "2";
	public static final String JOB_STATE_EDITE = "3";
	public static final String JOB_STATE_UPDATE_PROGRESS = "4";
	public static final String JOB_STATE_DELAY = "5";
	public static final String JOB_STATE_GO_BACK = "6";

	private String attentioned;
	private String checkState;
	/**
	 * childNum is text, so counting or comparing children needs parsing first, and parsing fails
	 * on null.
	 */
	private String childNum;
	private String content;
	/**
	 * startTime, endTime, finishTime and time are unparsed strings; comparing them as dates needs
	 * the caller to parse them in one agreed format.
	 */
	private String endTime;
	private String finishTime;
	/**
	 * BY_MYSELF makes LiteOrm use id as the caller sets it, so a Job needs its id before it is
	 * saved.
	 */
	@PrimaryKey(AssignType.BY_MYSELF)
	private String id;
	private String jobState;
	private String jobType;
	private String lastApplicantionId;
	private String lastCheckId;
	/**
	 * level is a string too; sorting jobs by it in string order puts "10" before "9", so numeric
	 * order needs parsing.
	 */
	private String level;
	private String orgId;
	/**
	 * parentId and parentTitle are stored side by side, so a change to the parent's title is not
	 * reflected here unless parentTitle is set again.
	 */
	private String parentId;
	private String parentTitle;
	private String principal;
	private String principalId;
	/**
	 * progress and progressDes are independent strings; nothing here keeps a number in progress or
	 * bounds it to a range.
	 */
	private String progress;
	private String progressDes;
	private String project;
	private String projectId;
	private String remark;
	private String startTime;
	private String sysId;
	private String time;
	private String title;
	/**
	 * unRead is a primitive boolean, so it starts false until setUnRead(true) is called.
	 */
	private boolean unRead;
	private String workHour;

	public String getAttentioned() {
		return attentioned;
	}

	public String getCheckState() {
		return checkState;
	}

	public String getChildNum() {
		return childNum;
	}

	public String getContent() {
		return content;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public String getId() {
		return id;
	}

	public String getJobState() {
		return jobState;
	}

	public String getJobType() {
		return jobType;
	}

	public String getLastApplicantionId() {
		return lastApplicantionId;
	}

	public String getLastCheckId() {
		return lastCheckId;
	}

	public String getLevel() {
		return level;
	}

	public String getOrgId() {
		return orgId;
	}

	public String getParentId() {
		return parentId;
	}

	public String getParentTitle() {
		return parentTitle;
	}

	public String getPrincipal() {
		return principal;
	}

	public String getPrincipalId() {
		return principalId;
	}

	public String getProgress() {
		return progress;
	}

	public String getProgressDes() {
		return progressDes;
	}

	public String getProject() {
		return project;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getRemark() {
		return remark;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getSysId() {
		return sysId;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getWorkHour() {
		return workHour;
	}

	public boolean isUnRead() {
		return unRead;
	}

	public void setAttentioned(String attentioned) {
		this.attentioned = attentioned;
	}

	public void setCheckState(String checkState) {
		this.checkState = checkState;
	}

	public void setChildNum(String childNum) {
		this.childNum = childNum;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJobState(String jobState) {
		this.jobState = jobState;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	public void setLastApplicantionId(String lastApplicantionId) {
		this.lastApplicantionId = lastApplicantionId;
	}

	public void setLastCheckId(String lastCheckId) {
		this.lastCheckId = lastCheckId;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setParentTitle(String parentTitle) {
		this.parentTitle = parentTitle;
	}

	public void setPrincipal(String principal) {
		this.principal = principal;
	}

	public void setPrincipalId(String principalId) {
		this.principalId = principalId;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public void setProgressDes(String progressDes) {
		this.progressDes = progressDes;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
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

	public void setWorkHour(String workHour) {
		this.workHour = workHour;
	}

}
