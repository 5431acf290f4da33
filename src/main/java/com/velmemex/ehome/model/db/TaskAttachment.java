/*
 * Maps one task attachment to a row of the LiteOrm table task_attachment. It has the same
 * identity, path, size and uploader columns as the other attachment tables, but no upload time.
 * The caller sets the key attachmentLocalId under AssignType.BY_MYSELF, and the switchService and
 * selfId columns come from BaseTable.
 */
package com.velmemex.ehome.model.db;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 任务附件表
 */
@Table("task_attachment")
public class TaskAttachment extends BaseTable {

    /**
     * 成员为主键的列
     */
    public static final String ATTACHMENT_LOCAL_ID = "attachmentLocalId";

    /**
     * 附件Id
     */
    private String attachmentId;

    /**
     * 本地附件Id（主键）
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String attachmentLocalId;

    /**
     * 附件名称
     */
    private String attachmentName;

    /**
     * 附件路径
     */
    private String attachmentPath;

    /**
     * 附件大小
     */
    private String attachmentSize;

    /**
     * 上传人名字
     */
    private String uploader;

    /**
     * 上传人Id
     */
    private String uploaderId;

    public String getAttachmentId() {
        return attachmentId;
    }

    /**
     * Returns the local key. ATTACHMENT_LOCAL_ID holds the matching column name for where clauses,
     * so renaming the field means changing that constant too.
     */
    public String getAttachmentLocalId() {
        return attachmentLocalId;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }

    /**
     * The size is a String, not a number, and nothing here validates or parses it.
     */
    public String getAttachmentSize() {
        return attachmentSize;
    }

    public String getUploader() {
        return uploader;
    }

    /**
     * uploaderId and uploader have separate setters, and nothing keeps them consistent.
     */
    public String getUploaderId() {
        return uploaderId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setAttachmentLocalId(String attachmentLocalId) {
        this.attachmentLocalId = attachmentLocalId;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public void setAttachmentSize(String attachmentSize) {
        this.attachmentSize = attachmentSize;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    public void setUploaderId(String uploaderId) {
        this.uploaderId = uploaderId;
    }

}
