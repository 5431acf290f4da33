/*
 * Holds the targetId for an attachment list call. It forwards the ApiResult to BaseRequest and
 * exposes its one field to Gson without validating it.
 */
package com.velmemex.ehome.request.workflow.job.attachment;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class JobAttachmentListRequest extends BaseRequest {
    @Expose
    private String targetId;

    public JobAttachmentListRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getTargetId() {
        return this.targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
