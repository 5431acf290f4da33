/*
 * Carries a single file identifier, marked for Gson, for a schedule voice download URL request;
 * the constructor only passes its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.oc.file_url;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ScheduleVoiceDownloadURLRequest extends BaseRequest {
    @Expose
    private String fileId;

    public ScheduleVoiceDownloadURLRequest(ApiResult builder) {
        super(builder);
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
