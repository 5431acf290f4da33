/*
 * Carries six Strings on top of BaseRequest: latitude, longitude, mbDevId, mbDevName, pipeCode and
 * sysId. Each has a plain getter and setter, and none is validated.
 */
package com.velmemex.ehome.request.cpf.osys.code;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class SelfQrRequest extends BaseRequest {
    public SelfQrRequest(ApiResult mApiResult) {
        super(mApiResult);
    }
    /**
     * Latitude and longitude are held as Strings, not numbers, so the text a caller sets is kept
     * exactly. For example, "31.20" stays "31.20", and no range is checked.
     */
    @Expose
    private String latitude;
    @Expose
    private String longitude;
    @Expose
    private String mbDevId;
    @Expose
    private String mbDevName;
    @Expose
    private String pipeCode;
    @Expose
    private String sysId;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMbDevId() {
        return mbDevId;
    }

    public String getMbDevName() {
        return mbDevName;
    }

    public String getPipeCode() {
        return pipeCode;
    }

    public String getSysId() {
        return sysId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMbDevId(String mbDevId) {
        this.mbDevId = mbDevId;
    }

    public void setMbDevName(String mbDevName) {
        this.mbDevName = mbDevName;
    }

    public void setPipeCode(String pipeCode) {
        this.pipeCode = pipeCode;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
