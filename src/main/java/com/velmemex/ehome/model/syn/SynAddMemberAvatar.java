/*
 * Holds a sysId and a userId as strings. It has no logic beyond its accessors.
 */
package com.velmemex.ehome.model.syn;

/** @Description: 添加成员头像 */
public class SynAddMemberAvatar {
	private String sysId;
	private String userId;

	public String getSysId() {
		return sysId;
	}

	public String getUserId() {
		return userId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
