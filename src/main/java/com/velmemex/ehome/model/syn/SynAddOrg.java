package com.velmemex.ehome.model.syn;

/**
 * @Description: 新建组织 (sync push of a new organisation)
 */
public class SynAddOrg {
	private String orgId;

	public String getOrgId() {
		return orgId;
	}
}
