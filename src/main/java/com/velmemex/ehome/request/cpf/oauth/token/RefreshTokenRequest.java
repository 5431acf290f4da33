/*
 * Carries one exposed refreshToken string, null until setRefreshToken runs, while the base class
 * holds the ApiResult for the reply.
 */
package com.velmemex.ehome.request.cpf.oauth.token;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class RefreshTokenRequest extends BaseRequest {

    @Expose
    private String refreshToken;

    public RefreshTokenRequest(ApiResult response) {
        super(response);
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
