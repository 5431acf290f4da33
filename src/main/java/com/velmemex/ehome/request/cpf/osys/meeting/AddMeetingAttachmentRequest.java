/*
 * Describes one file attached to one meeting by the meeting's id and the file's id, name and size.
 * All four values are strings that are set one by one.
 */
package com.velmemex.ehome.request.cpf.osys.meeting;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 添加会议资料
 */

public class AddMeetingAttachmentRequest extends BaseRequest {

    public AddMeetingAttachmentRequest(ApiResult result) {
        super(result);
    }

    @Expose private String meetingId; //会议id
    @Expose private String fileId;//文件id
    @Expose private String fileName;//文件名称
    /**
     * The size is kept as text, so callers turn any number into a string before setting it.
     */
    @Expose private String fileSize;//文件大小

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
