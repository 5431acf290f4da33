/*
 * Declares no fields of its own; the constructor only hands its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.oc.file_url;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ScheduleVoiceUploadURLRequest extends BaseRequest {

    public ScheduleVoiceUploadURLRequest(ApiResult builder) {
        super(builder);
    }
}
