/*
 * Holds prtnerId, partnerSysId, sysId and userId as strings. SynDeletePartner declares the same
 * four fields, so values can be copied field for field between the add and delete forms.
 */
package com.velmemex.ehome.model.syn;

/**
 * @Description: 添加合作伙伴
 */
public class SynAddPartner {
	/**
	 * The spelling prtnerId is used in the accessor names too, so any rename must change them
	 * together.
	 */
	private String prtnerId; // id
	private String partnerSysId; // 合作伙伴系统ID
	private String sysId; // 我的系统ID
	private String userId;// 我的用户ID

	public String getPartnerSysId() {
		return partnerSysId;
	}

	public String getPrtnerId() {
		return prtnerId;
	}

	public String getSysId() {
		return sysId;
	}

	public String getUserId() {
		return userId;
	}

	public void setPartnerSysId(String partnerSysId) {
		this.partnerSysId = partnerSysId;
	}

	public void setPrtnerId(String prtnerId) {
		this.prtnerId = prtnerId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
