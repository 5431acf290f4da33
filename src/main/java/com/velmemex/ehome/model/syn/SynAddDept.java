package com.velmemex.ehome.model.syn;

/**
 * @Description: 新建部门 (sync push of a new department)
 */
public class SynAddDept {
	private String deptId;

	public String getDeptId() {
		return deptId;
	}
}
