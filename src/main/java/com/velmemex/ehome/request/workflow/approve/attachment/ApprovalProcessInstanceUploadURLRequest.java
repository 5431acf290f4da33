/*
 * Has no fields of its own, so it sends only what BaseRequest holds from the ApiResult given at
 * construction.
 */
package com.velmemex.ehome.request.workflow.approve.attachment;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ApprovalProcessInstanceUploadURLRequest extends BaseRequest
{
    public ApprovalProcessInstanceUploadURLRequest(ApiResult apiResult)
    {
        super(apiResult);
    }
}
