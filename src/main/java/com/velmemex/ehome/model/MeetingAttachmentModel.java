/*
 * Read-only record of one meeting file: its id, name and size, when it was uploaded and by whom.
 * The fields have no setters.
 */
package com.velmemex.ehome.model;

/**
 * 会议资料: one file of a meeting as the attachment list returns it.
 */
public class MeetingAttachmentModel {

    private String fileId;

    private String fileName;

    /**
     * fileSize and uploadTime are Strings, so they need parsing before any arithmetic or date use.
     */
    private String fileSize;

    private String uploadTime;

    private String uploaderId;

    private String uploaderName;

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getUploaderId() {
        return uploaderId;
    }

    public String getUploaderName() {
        return uploaderName;
    }
}
