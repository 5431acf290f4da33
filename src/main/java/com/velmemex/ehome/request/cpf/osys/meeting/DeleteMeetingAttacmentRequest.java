package com.velmemex.ehome.request.cpf.osys.meeting;

import com.f.a.a.a_2;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 删除会议附件
 */

public class DeleteMeetingAttacmentRequest extends BaseRequest {
    /**
     * The attachment is named by fileId alone; no meeting id is sent with it.
     */
    public DeleteMeetingAttacmentRequest(ApiResult result) {
        super(result);
    }


    /**
     * fileId : string
     */
    @a_2 private String fileId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
