/*
 * Holds an appointorId and sysId as Gson-exposed strings on a BaseRequest subtype; the constructor
 * only forwards its ApiResult, so both stay null until the setters run.
 */
package com.velmemex.ehome.request.cpf.osys.member_contact_appointor;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

public class AddTargetRequest extends BaseRequest {

    @Expose
    private String appointorId;

    @Expose
    private String sysId;

    /**
     * The ApiResult is passed unchanged to BaseRequest; neither field is set here.
     */
    public AddTargetRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getAppointorId() {
        return this.appointorId;
    }

    public String getSysId() {
        return this.sysId;
    }

    public void setAppointorId(String appointorId) {
        this.appointorId = appointorId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

}
