/*
 * Describes one department row that LiteOrm maps to the t_dept table; besides its own key it
 * stores deptId, a parent id, a self id and a member count, all as strings with no checks.
 */
package com.velmemex.ehome.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("t_dept")
public class Dept {

	private String deptId;
	private String deptName;
	private String deptParentId;
	/**
	 * BY_MYSELF makes LiteOrm take the key from this field instead of generating it, so id must be
	 * set before the object is saved.
	 */
	@PrimaryKey(AssignType.BY_MYSELF)
	private String id;
	/**
	 * memberCount is text and must be parsed before use as a number.
	 */
	private String memberCount;
	private String orgId;
	private String selfId;

	public String getDeptId() {
		return deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public String getDeptParentId() {
		return deptParentId;
	}

	public String getId() {
		return id;
	}

	public String getMemberCount() {
		return memberCount;
	}

	public String getOrgId() {
		return orgId;
	}

	public String getSelfId() {
		return selfId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public void setDeptParentId(String deptParentId) {
		this.deptParentId = deptParentId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMemberCount(String memberCount) {
		this.memberCount = memberCount;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setSelfId(String selfId) {
		this.selfId = selfId;
	}

}
