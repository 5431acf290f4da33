/*
 * Carries one attachmentId string, marked @Expose, with the ApiResult passed to BaseRequest. No
 * other data is added, and the id is null until setAttachmentId runs.
 */
package com.velmemex.ehome.request.workflow.approve.attachment;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ApprovalProcessInstanceDownloadURLRequest extends BaseRequest
{
    @Expose
    private String attachmentId;

    public ApprovalProcessInstanceDownloadURLRequest(ApiResult apiResult)
    {
        super(apiResult);
    }

    public String getAttachmentId()
    {
        return this.attachmentId;
    }

    public void setAttachmentId(String attachmentId)
    {
        this.attachmentId = attachmentId;
    }
}
