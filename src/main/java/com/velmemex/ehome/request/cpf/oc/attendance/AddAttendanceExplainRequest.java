/*
 * Holds four exposed strings for an attendance explanation: attendance time, organisation, date
 * and reason, each null until its setter runs; the base class keeps the ApiResult for the reply.
 */
package com.velmemex.ehome.request.cpf.oc.attendance;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class AddAttendanceExplainRequest extends BaseRequest {

    @Expose
    private String attndTime, orgId, date,
            explainReason;

    public String getAttndTime() {
        return attndTime;
    }

    public String getDate() {
        return date;
    }

    public String getExplainReason() {
        return explainReason;
    }

    public String getOrgId() {
        return orgId;
    }

    public AddAttendanceExplainRequest(ApiResult response) {
        super(response);
    }

    public void setAttndTime(String attndTime) {
        this.attndTime = attndTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExplainReason(String explainReason) {
        this.explainReason = explainReason;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }


}
