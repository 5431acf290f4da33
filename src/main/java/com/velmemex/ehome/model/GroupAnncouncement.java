/*
 * Holds one group announcement: its text, its id, the creator's name and id, and the creation
 * time, all as strings stored and returned unchanged.
 */
package com.velmemex.ehome.model;

public class GroupAnncouncement {

	/**
	 * createTime is kept as text, so ordering announcements by time needs parsing by the caller.
	 */
	private String createTime;
	private String creator;
	private String creatorId;
	private String proclamation;
	private String proclamationId;

	public String getCreateTime() {
		return createTime;
	}

	public String getCreator() {
		return creator;
	}

	public String getCreatorId() {
		return creatorId;
	}

	public String getProclamation() {
		return proclamation;
	}

	public String getProclamationId() {
		return proclamationId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	public void setProclamation(String proclamation) {
		this.proclamation = proclamation;
	}

	public void setProclamationId(String proclamationId) {
		this.proclamationId = proclamationId;
	}

}
