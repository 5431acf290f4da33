/*
 * Pairs a code string with a meeting id; both are returned exactly as set and read null until
 * then.
 */
package com.velmemex.ehome.model;

/**
 * 
 * 扫码返回会议信息
 */

public class MeetingCodeModel {

	private String code;
	private String meetingId;

	public String getCode() {
		return code;
	}

	public String getMeetingId() {
		return meetingId;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}
}
