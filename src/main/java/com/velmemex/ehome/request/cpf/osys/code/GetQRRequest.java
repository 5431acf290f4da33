/*
 * Carries one secCodeCard String on top of BaseRequest, with a getter and setter and no checks.
 * The constructor passes its ApiResult to the superclass unchanged.
 */
package com.velmemex.ehome.request.cpf.osys.code;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class GetQRRequest extends BaseRequest {
    public GetQRRequest(ApiResult mApiResult) {
        super(mApiResult);
    }
    @Expose
    private String secCodeCard;

    public String getSecCodeCard() {
        return secCodeCard;
    }

    public void setSecCodeCard(String secCodeCard) {
        this.secCodeCard = secCodeCard;
    }
}
