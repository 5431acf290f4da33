/*
 * Maps one attachment of a meeting note to a row of the LiteOrm table meeting_attachment. Its
 * columns match ApproveAttachment field for field, including uploadTime, but it is a separate
 * class on a separate table, so rows of one never appear in the other. The caller assigns the
 * primary key attachmentLocalId under AssignType.BY_MYSELF, and selfId and switchService come from
 * BaseTable. Apart from the key, the class puts no rule on its values.
 */
package com.velmemex.ehome.model.db;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 会议记事附件表
 */
@Table("meeting_attachment")
public class MeetingAttachment extends BaseTable {

    /**
     * 本地Id的列名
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
     * 上传时间
     */
    private long uploadTime;

    /**
     * 上传人名字
     */
    private String uploader;

    /**
     * 上传人Id
     */
    private String uploaderId;

    /**
     * attachmentId is a plain column apart from the local key, so it may be null while
     * attachmentLocalId is set.
     */
    public String getAttachmentId() {
        return attachmentId;
    }

    public String getAttachmentLocalId() {
        return attachmentLocalId;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public String getAttachmentSize() {
        return attachmentSize;
    }

    /**
     * A long that reads 0 on any instance whose time was never set.
     */
    public long getUploadTime() {
        return uploadTime;
    }

    public String getUploader() {
        return uploader;
    }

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

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    public void setUploaderId(String uploaderId) {
        this.uploaderId = uploaderId;
    }

}
