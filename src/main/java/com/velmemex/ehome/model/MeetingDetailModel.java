/*
 * Describes one meeting as LiteOrm maps it to the t_meeting_detail table: theme, title, content,
 * begin, end and creation times, organizer, enrollment and sign-in or sign-out data, a group id
 * and two codes. Most fields are strings passed through unchanged; status is an int and unRead a
 * boolean, so those two read 0 and false until set.
 */
package com.velmemex.ehome.model;

import com.velmemex.ehome.model.db.BaseTable;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 
 * 会议返回信息
 */
@Table("t_meeting_detail")
public class MeetingDetailModel extends BaseTable {

	/**
	 * allowEnroll, needSignIn and needSignOut are strings, not booleans, so callers test them by
	 * comparing text with equals; null means the value was never set.
	 */
	private String allowEnroll;
	/**
	 * beginTime, endTime, createTime and time are unparsed strings; ordering meetings by them
	 * needs parsing unless all share one sortable format.
	 */
	private String beginTime;
	private String content;
	private String createTime;
	private String endTime;
	private String enrollStatus;
	private String groupId;
	/**
	 * BY_MYSELF makes LiteOrm take id as supplied, so it must be set before the meeting is saved.
	 */
	@PrimaryKey(AssignType.BY_MYSELF)
	private String id;
	/**
	 * The in and out codes are separate fields; nothing here checks either against a scanned
	 * value.
	 */
	private String meetingInCode;
	private String meetingOutCode;
	private String needSignIn;
	private String needSignOut;
	private String organizerId;
	private String organizerName;
	/**
	 * signIn and signOut sit beside needSignIn and needSignOut, and no code here keeps them
	 * consistent with each other.
	 */
	private String signIn;
	private String signOut;
	/**
	 * status is a primitive int, so an unset status cannot be told apart from an explicit 0.
	 */
	private int status;
	private String theme;
	private String time;
	private String title;
	private boolean unRead;

	public String getAllowEnroll() {
		return allowEnroll;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getEnrollStatus() {
		return enrollStatus;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getId() {
		return id;
	}

	public String getMeetingInCode() {
		return meetingInCode;
	}

	public String getMeetingOutCode() {
		return meetingOutCode;
	}

	public String getNeedSignIn() {
		return needSignIn;
	}

	public String getNeedSignOut() {
		return needSignOut;
	}

	public String getOrganizerId() {
		return organizerId;
	}

	public String getOrganizerName() {
		return organizerName;
	}

	public String getSignIn() {
		return signIn;
	}

	public String getSignOut() {
		return signOut;
	}

	public int getStatus() {
		return status;
	}

	public String getTheme() {
		return theme;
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

	public void setAllowEnroll(String allowEnroll) {
		this.allowEnroll = allowEnroll;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setEnrollStatus(String enrollStatus) {
		this.enrollStatus = enrollStatus;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMeetingInCode(String meetingInCode) {
		this.meetingInCode = meetingInCode;
	}

	public void setMeetingOutCode(String meetingOutCode) {
		this.meetingOutCode = meetingOutCode;
	}

	public void setNeedSignIn(String needSignIn) {
		this.needSignIn = needSignIn;
	}

	public void setNeedSignOut(String needSignOut) {
		this.needSignOut = needSignOut;
	}

	public void setOrganizerId(String organizerId) {
		this.organizerId = organizerId;
	}

	public void setOrganizerName(String organizerName) {
		this.organizerName = organizerName;
	}

	public void setSignIn(String signIn) {
		this.signIn = signIn;
	}

	public void setSignOut(String signOut) {
		this.signOut = signOut;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTheme(String theme) {
		this.theme = theme;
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
