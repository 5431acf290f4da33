package com.velmemex.ehome.model.syn;

/**
 * @Description: 新建圈子 (sync push of a new group)
 */
public class SynAddGroup {
	private String groupId;

	public String getGroupId() {
		return groupId;
	}
}
