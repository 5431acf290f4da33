/*
 * Holds attentionId, sysId and userId as strings. It has the same shape as SynAddAttentionUser,
 * and its delete counterpart keeps only attentionId.
 */
package com.velmemex.ehome.model.syn;

/**
 * @Description: 添加关注的企业号
 */
public class SynAddAttentionEnterpriseNum {

	private String attentionId;
	private String sysId;
	private String userId;

	public String getAttentionId() {
		return attentionId;
	}

	public String getSysId() {
		return sysId;
	}

	public String getUserId() {
		return userId;
	}

	public void setAttentionId(String attentionId) {
		this.attentionId = attentionId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
