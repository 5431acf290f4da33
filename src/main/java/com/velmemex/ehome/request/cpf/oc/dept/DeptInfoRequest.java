/*
 * Sends a deptId together with _query, an array of field names that starts with five entries.
 */
package com.velmemex.ehome.request.cpf.oc.dept;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class DeptInfoRequest extends BaseRequest{

	@Expose
	private String deptId, _query[] = {"orgId", "deptId", "deptName", "deptShort", "deptParentId"};

    public DeptInfoRequest(ApiResult response) {
        super(response);
    }

	public String getDeptId() {
		return deptId;
	}

	public String[] get_query() {
		return _query;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public void set_query(String[] query) {
		this._query = query;
	}

}
