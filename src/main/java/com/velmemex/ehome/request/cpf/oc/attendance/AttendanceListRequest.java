/*
 * Describes an attendance list query by organisation, a single date and a begin and end date, all
 * four exposed strings that stay null unless set.
 */
package com.velmemex.ehome.request.cpf.oc.attendance;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class AttendanceListRequest extends BaseRequest {

	/**
	 * date and orgId are public and exposed, so callers may assign them directly instead of
	 * through the setters.
	 */
	@Expose
	public String date, orgId;
	@Expose
	private String beginDate,
			endDate;

    public AttendanceListRequest(ApiResult response) {
        super(response);
    }

	public String getBeginDate() {
		return beginDate;
	}

	public String getDate() {
		return date;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}


}
