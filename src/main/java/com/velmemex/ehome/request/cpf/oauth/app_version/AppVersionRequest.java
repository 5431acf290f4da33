/*
 * Sends one exposed version string; the ApiResult passed to the constructor is kept by the base
 * class for the reply.
 */
package com.velmemex.ehome.request.cpf.oauth.app_version;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class AppVersionRequest extends BaseRequest {
	@Expose
    private String version;

    public AppVersionRequest(ApiResult response) {
        super(response);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
