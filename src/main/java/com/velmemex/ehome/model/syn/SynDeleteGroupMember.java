package com.velmemex.ehome.model.syn;

/**
 * @Description: 圈子删除成员 (sync push of a member removed from a group)
 */
public class SynDeleteGroupMember {
	private String groupId;
	private String userId;

	public String getGroupId() {
		return groupId;
	}

	public String getUserId() {
		return userId;
	}
}
