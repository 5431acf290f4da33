/*
 * Holds an orgId and a postId as strings. The fields come after the accessors, and SynDeletePost
 * has the same pair.
 */
package com.velmemex.ehome.model.syn;

/**
 * 
 * @Description: 添加岗位信息
 */
public class SynAddPost {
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

	private String orgId; // 机构id
	private String postId;// 岗位id
}
