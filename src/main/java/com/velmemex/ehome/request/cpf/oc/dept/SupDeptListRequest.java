/*
 * Same shape as SubDeptListRequest: a single exposed deptId string, null until setDeptId, with the
 * reply's ApiResult held by the base class.
 */
package com.velmemex.ehome.request.cpf.oc.dept;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class SupDeptListRequest extends BaseRequest{

	@Expose
	private String deptId;

    public SupDeptListRequest(ApiResult response) {
        super(response);
    }

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

}
