/*
 * Names an attendance explanation by attendance time, organisation and date; the base class keeps
 * the ApiResult that receives the reply.
 */
package com.velmemex.ehome.request.cpf.oc.attendance;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class DeleteAttendanceExplainRequest extends BaseRequest {

    @Expose
    private String attndTime, orgId, date;

    public String getAttndTime() {
        return attndTime;
    }

    public String getDate() {
        return date;
    }

    public String getOrgId() {
        return orgId;
    }

    public DeleteAttendanceExplainRequest(ApiResult response) {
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


}
