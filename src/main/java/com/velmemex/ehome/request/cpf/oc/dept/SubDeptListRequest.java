/*
 * Sends one exposed deptId, null until setDeptId runs; the base class keeps the ApiResult that
 * receives the reply.
 */
package com.velmemex.ehome.request.cpf.oc.dept;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class SubDeptListRequest extends BaseRequest {

	@Expose
	private String deptId;

    public SubDeptListRequest(ApiResult response) {
        super(response);
    }

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

}
