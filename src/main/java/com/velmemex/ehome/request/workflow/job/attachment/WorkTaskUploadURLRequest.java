/*
 * Adds no fields; its constructor only forwards the ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.workflow.job.attachment;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class WorkTaskUploadURLRequest extends BaseRequest {
    public WorkTaskUploadURLRequest(ApiResult apiResult) {
        super(apiResult);
    }
}
