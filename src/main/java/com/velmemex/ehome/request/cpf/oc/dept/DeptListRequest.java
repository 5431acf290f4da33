/*
 * Sends one exposed orgId, left null until setOrgId runs; the reply goes to the ApiResult held by
 * the base class.
 */
package com.velmemex.ehome.request.cpf.oc.dept;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class DeptListRequest extends BaseRequest {

	@Expose
	private String orgId;

    public DeptListRequest(ApiResult response) {
        super(response);
    }


	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

}
