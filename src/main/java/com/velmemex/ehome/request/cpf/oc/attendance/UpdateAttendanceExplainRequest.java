/*
 * Carries six exposed strings: the same attendance time, organisation, date and user keys as the
 * details request, plus dealResoult and dealStatus.
 */
package com.velmemex.ehome.request.cpf.oc.attendance;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class UpdateAttendanceExplainRequest extends BaseRequest {

    @Expose
    private String attndTime, orgId, date,
            userId, dealResoult, dealStatus;

    public String getAttndTime() {
        return attndTime;
    }

    public String getDate() {
        return date;
    }

    public String getDealResoult() {
        return dealResoult;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getUserId() {
        return userId;
    }

    public UpdateAttendanceExplainRequest(ApiResult response) {
        super(response);
    }

    public void setAttndTime(String attndTime) {
        this.attndTime = attndTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The field, getter and setter all use the spelling dealResoult, and without a naming policy
     * Gson writes that name as is.
     */
    public void setDealResoult(String dealResoult) {
        this.dealResoult = dealResoult;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }
}
