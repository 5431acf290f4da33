/*
 * Holds the fields of one attendance schedule entry: date, attndTime, an op string, orgId and
 * userId, all as plain strings with no checks. Unlike SynDeleteAttendanceExplain, it carries op.
 */
package com.velmemex.ehome.model.syn;

/**
 * @Description: 添加考勤排班表
 */
public class SynAddAttendanceExplain {

	private String attndTime;
	private String date; // 日期
	private String op; // 操作
	private String orgId; // 部门id
	private String userId; // 用户id

	public String getAttndTime() {
		return attndTime;
	}

	public String getDate() {
		return date;
	}

	public String getOp() {
		return op;
	}

	public String getOrgId() {
		return orgId;
	}

	public String getUserId() {
		return userId;
	}

	public void setAttndTime(String attndTime) {
		this.attndTime = attndTime;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setOp(String op) {
		this.op = op;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
