package com.velmemex.ehome.model.syn;

/**
 * @Description: 圈子添加成员 (sync push of a member added to a group)
 */
public class SynAddGroupMember {
	private String groupId;

	public String getGroupId() {
		return groupId;
	}
}
