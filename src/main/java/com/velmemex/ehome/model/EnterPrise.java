/*
 * Pairs an enterprise number's id and name with an organisation's id and name plus an attention
 * id, as five string fields behind plain accessors with no logic.
 */
package com.velmemex.ehome.model;

/**
 * 
 * 我的企业号
 */

public class EnterPrise {

	/**
	 * attentionId is kept apart from enterpriseNumId, so the two can differ and neither is filled
	 * from the other.
	 */
	private String attentionId;
	private String enterpriseNumId;
	private String enterpriseNumName;
	private String orgId;
	private String orgName;

	public String getAttentionId() {
		return attentionId;
	}

	public String getEnterpriseNumId() {
		return enterpriseNumId;
	}

	public String getEnterpriseNumName() {
		return enterpriseNumName;
	}

	public String getOrgId() {
		return orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setAttentionId(String attentionId) {
		this.attentionId = attentionId;
	}

	public void setEnterpriseNumId(String enterpriseNumId) {
		this.enterpriseNumId = enterpriseNumId;
	}

	public void setEnterpriseNumName(String enterpriseNumName) {
		this.enterpriseNumName = enterpriseNumName;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
}
