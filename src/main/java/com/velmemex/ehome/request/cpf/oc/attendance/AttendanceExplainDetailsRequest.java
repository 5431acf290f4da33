/*
 * Identifies an attendance explanation by attendance time, organisation, user and date, each an
 * exposed string set through its setter, with the reply's ApiResult kept by the base class.
 */
package com.velmemex.ehome.request.cpf.oc.attendance;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class AttendanceExplainDetailsRequest extends BaseRequest {

    @Expose
    private String attndTime, orgId, userId,
            date;

    public String getAttndTime() {
        return attndTime;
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

    public AttendanceExplainDetailsRequest(ApiResult response) {
        super(response);
    }

    public void setAttndTime(String attndTime) {
        this.attndTime = attndTime;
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
