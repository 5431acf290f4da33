/*
 * Holds one chat message as a row of the message table. Each row carries the sender and receiver
 * ids, the text or file reference, and separate send, upload and download states, each of which is
 * set on its own. The nested enums type those states and the kind of content. The string constants
 * give parallel short codes for the same ideas. Every member is a plain field with a getter and
 * setter, so nothing checks that the fields agree; for example, a pic message may have no file
 * path and a zero image size.
 */
package com.velmemex.ehome.model;

import com.velmemex.ehome.model.db.BaseTable;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("message")
public class Message extends BaseTable {
    /**
     * The key is not generated: the caller must set id before the row is saved. It is a separate
     * value from localUUID.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;
    private String fromId;
    private FromType fromType;
    private String toId;
    /**
     * Kept as a String, while contentLength below is a long; nothing keeps the two in step.
     */
    private String fileSize;//文件(图片，音频等)大小
    private String content;//实际发送内容
    private boolean voiceState;//语音的状态，已读未读
    private String time;
    private String fileName;//图片名称
    private String filePath;//图片路径
    private String localUUID;//根据指定规则生成全局指定的UUID，便于实时更新聊天记录状态
    /**
     * A new Message has null status, uploadStatus and downStatus until they are set. Readers must
     * handle null as well as the three enum values.
     */
    private Status status;//服务器是否发送成功
    /**
     * self and localSend are independent flags and both default to false.
     */
    private boolean self;//是否本人发送
    private ContentType contentType;//消息中内容类型
    private String fileId;//下载文件的fileid
    private UploadStatus uploadStatus;//上传状态
    private DownStatus downStatus;//下载状态
    private boolean localSend;//是否是在本地发送
    /**
     * Width and height stay 0 until set, so any aspect-ratio division needs a zero check.
     */
    private int imageWidth;//图片宽度
    private int imageHeight;//图片高度
    /**
     * Defaults to 0 and is not derived from fileSize.
     */
    private long contentLength;

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }


    public DownStatus getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(DownStatus downStatus) {
        this.downStatus = downStatus;
    }

    public UploadStatus getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(UploadStatus uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }


    public String getLocalUUID() {
        return localUUID;
    }

    public void setLocalUUID(String localUUID) {
        this.localUUID = localUUID;
    }


    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Message() {

    }

    public boolean isVoiceState() {
        return voiceState;
    }

    public void setVoiceState(boolean voiceState) {
        this.voiceState = voiceState;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getId() {
        return id;
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }


    public FromType getFromType() {
        return fromType;
    }

    public void setFromType(FromType fromType) {
        this.fromType = fromType;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isLocalSend() {
        return localSend;
    }

    public void setLocalSend(boolean localSend) {
        this.localSend = localSend;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    /**
     * The names are lower-case and valueOf needs the exact spelling: valueOf("pic") works, while
     * valueOf("PIC") throws IllegalArgumentException.
     */
    public enum ContentType {
        text,
        pic,
        voice,
        file
    }

    /**
     * The last two constants pair with the string codes PERSON_TO_ENTERPRISE "E" and
     * ENTERPRISE_TO_PERSON "S" declared below.
     */
    public enum FromType {
        person,//个人之间的消息
        group,//群组
        dept,//部门
        org,//企业
        person_to_enterprise,//手机给企业发消息
        enterprise_to_person
    }

    public enum Status {
        success,//成功
        loading,//加载中
        fail//失败
    }

    /**
     * UploadStatus and DownStatus repeat the three values of Status but are distinct types, so a
     * value of one cannot be assigned to a field of another without mapping.
     */
    public enum UploadStatus {
        success,
        loading,
        fail,
    }

    public enum DownStatus {
        success,
        loading,
        fail,
    }

    /**
     * Codes overlap across groups: "0" is both PERSON and TEXT, and "1" is both GROUP and PIC. A
     * code means something only together with the field it was read from.
     */
    public static final String GROUP = "1";//群组

    public static final String PERSON = "0";//个人

    /**
     * TEXT to FILE follow the declaration order of ContentType, so each code equals the ordinal of
     * its constant; for example, PIC is "1" and ContentType.pic.ordinal() is 1. Reordering the
     * enum breaks this match.
     */
    public static final String TEXT = "0";//文本
    public static final String PIC = "1";//图片
    public static final String VOICE = "2";//音频语音
    public static final String FILE = "3";//文件

    public static final String PERSON_TO_ENTERPRISE = "E";//手机给企业发消息
    public static final String ENTERPRISE_TO_PERSON = "S";//企业给手机发消息

    public static final String PS = "PS";


}
