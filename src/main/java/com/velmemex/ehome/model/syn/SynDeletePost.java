/*
 * Holds an orgId and a postId as strings. SynAddPost has the same pair, with its fields declared
 * after its accessors.
 */
package com.velmemex.ehome.model.syn;

/**
 * 
 * @Description: 删除岗位
 */
public class SynDeletePost {
	private String orgId;// 机构id
	private String postId; // 岗位id

	public String getOrgId() {
		return orgId;
	}

	public String getPostId() {
		return postId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}
}
