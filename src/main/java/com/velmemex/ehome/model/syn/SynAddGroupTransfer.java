/*
 * Pairs a groupId with a heirId. Both are strings set through plain accessors and are not
 * validated.
 */
package com.velmemex.ehome.model.syn;

/**
 * 
 * @Description: 圈子转让
 */
public class SynAddGroupTransfer {
	private String groupId; // 圈子id
	private String heirId;// 继承人id

	public String getGroupId() {
		return groupId;
	}

	public String getHeirId() {
		return heirId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setHeirId(String heirId) {
		this.heirId = heirId;
	}

}
