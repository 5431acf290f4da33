/*
 * Carries date, userId and orgId as exposed strings; the fields are public, so callers can set
 * them directly or through the setters.
 */
package com.velmemex.ehome.request.cpf.oc.attendance;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class AttendanceDetailListRequest extends BaseRequest {

	@Expose
	public String date, userId, orgId;

    public AttendanceDetailListRequest(ApiResult response) {
        super(response);
    }

	public String getDate() {
		return date;
	}

	public String getOrgId() {
		return orgId;
	}

	public String getUserId() {
		return userId;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
