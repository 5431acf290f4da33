/*
 * Same layout as AppVersionRequest: one exposed version string, with the reply's ApiResult kept by
 * the base class.
 */
package com.velmemex.ehome.request.cpf.oauth.app_version;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class UpGrateRequest extends BaseRequest {
	@Expose
    private String version;

    public UpGrateRequest(ApiResult response) {
        super(response);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
