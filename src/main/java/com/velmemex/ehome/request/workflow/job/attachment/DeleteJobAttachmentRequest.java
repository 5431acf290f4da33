/*
 * Names one attachment by attachmentId for a delete call. The @Expose mark keeps the id in Gson
 * output even when unannotated fields are excluded, and a null id is stored without any check.
 */
package com.velmemex.ehome.request.workflow.job.attachment;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class DeleteJobAttachmentRequest extends BaseRequest {
    @Expose
    private String attachmentId;

    public DeleteJobAttachmentRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getAttachmentId() {
        return this.attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }
}
