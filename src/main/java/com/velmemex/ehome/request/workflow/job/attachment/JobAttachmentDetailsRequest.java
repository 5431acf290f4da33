/*
 * Carries a single attachmentId for a details lookup. The id is stored as set, with no empty or
 * null check, and is serialized through its @Expose mark.
 */
package com.velmemex.ehome.request.workflow.job.attachment;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class JobAttachmentDetailsRequest extends BaseRequest {
    @Expose
    private String attachmentId;

    public JobAttachmentDetailsRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getAttachmentId() {
        return this.attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }
}
