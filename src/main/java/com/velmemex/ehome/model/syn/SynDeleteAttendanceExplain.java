/*
 * Holds attndTime, date, orgId and userId as strings. It matches SynAddAttendanceExplain without
 * the op field, so converting from the add form drops that value.
 */
package com.velmemex.ehome.model.syn;

/**
 * 
 * @Description: 删除考勤排班
 */
public class SynDeleteAttendanceExplain {
	private String attndTime;
	private String date; // 日期
	private String orgId;
	private String userId; // 用户id

	public String getAttndTime() {
		return attndTime;
	}

	public String getDate() {
		return date;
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

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
