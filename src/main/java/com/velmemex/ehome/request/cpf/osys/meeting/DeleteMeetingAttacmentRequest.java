/*
 * Names one attachment to delete by its fileId, wrapped as a BaseRequest; the constructor only
 * forwards the ApiResult, and fileId stays null until setFileId is called.
 */
package com.velmemex.ehome.request.cpf.osys.meeting;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 删除会议附件
 */

public class DeleteMeetingAttacmentRequest extends BaseRequest {
    public DeleteMeetingAttacmentRequest(ApiResult result) {
        super(result);
    }


    /**
     * fileId : string
     */
    @Expose private String fileId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
