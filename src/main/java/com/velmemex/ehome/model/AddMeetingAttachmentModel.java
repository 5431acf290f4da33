package com.velmemex.ehome.model;

/**
 * 添加会议资料返回: the record made for an uploaded meeting file.
 */
public class AddMeetingAttachmentModel {

    private String attachmentId;

    private String fileId;

    public String getAttachmentId() {
        return attachmentId;
    }

    public String getFileId() {
        return fileId;
    }
}
