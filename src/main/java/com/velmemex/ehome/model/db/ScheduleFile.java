/*
 * Row of the schedule_file table that ties an agenda note's file id to a copy stored on the
 * device. Callers fill the row through the setters and read back only filePath and type.
 */
package com.velmemex.ehome.model.db;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 日程文件表: local copy of an agenda note's voice (type V) or picture (type P), found by selfId, type and fileId.
 */
@Table("schedule_file")
public class ScheduleFile extends BaseTable {

    /**
     * 本地文件Id（主键）
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String fileLocalId;
    /**
     * fileId is the id the note refers to. It is separate from the primary key fileLocalId, so one
     * fileId may appear in more than one row.
     */
    private String fileId;
    private String fileName;
    private String filePath;
    /**
     * fileSize is stored as text, not as a number.
     */
    private String fileSize;
    private String type;
    private String uploader;
    private String uploaderId;

    public String getFilePath() {
        return filePath;
    }

    public String getType() {
        return type;
    }

    /**
     * The key is assigned by the caller (BY_MYSELF), so it must be set before the row is saved;
     * two rows cannot share it.
     */
    public void setFileLocalId(String fileLocalId) {
        this.fileLocalId = fileLocalId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    public void setUploaderId(String uploaderId) {
        this.uploaderId = uploaderId;
    }
}
