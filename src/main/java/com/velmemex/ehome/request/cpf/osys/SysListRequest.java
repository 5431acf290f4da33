/*
 * Declares no fields of its own; the constructor only hands its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.osys;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:系统列表请求
 */
public class SysListRequest extends BaseRequest {

    public SysListRequest(ApiResult builder) {
        super(builder);
    }
}
