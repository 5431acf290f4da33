/*
 * Holds one meeting-list entry: meeting id, theme, type, begin time, creator id and an enrollment
 * flag, all strings stored and returned unchanged.
 */
package com.velmemex.ehome.model;

/**
 * 
 * 会议列表model
 */

public class MeetingListModel {

	/**
	 * allowEnroll is text rather than a boolean, so callers compare it with equals; a null value
	 * means it was never set.
	 */
	private String allowEnroll;
	private String beginTime;
	private String creatorId;
	private String meetingId;
	private String theme;
	private String type;

	public String getAllowEnroll() {
		return allowEnroll;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public String getCreatorId() {
		return creatorId;
	}

	public String getMeetingId() {
		return meetingId;
	}

	public String getTheme() {
		return theme;
	}

	public String getType() {
		return type;
	}

	public void setAllowEnroll(String allowEnroll) {
		this.allowEnroll = allowEnroll;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public void setType(String type) {
		this.type = type;
	}
}
