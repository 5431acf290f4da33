/*
 * Carries one exposed userId; the ApiResult given to the constructor is kept by the base class for
 * the reply.
 */
package com.velmemex.ehome.request.cpf.ac;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Extends the raw BaseRequest, so getResponse returns a plain ApiResult.
 */
public class UserInfoRequest extends BaseRequest {

    @Expose
    private String userId;

    public UserInfoRequest(ApiResult response) {
        super(response);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
