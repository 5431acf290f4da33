/*
 * Carries the display state of one chat message for a data-bound list item: text, image size,
 * voice playback, file transfer details and layout flags for the name, avatar and time. Unlike
 * MessageHubViewModel it has no LiteOrm annotations. Setters for identity and type fields assign
 * silently: id, localUUID, localSend, toId, fromId, fromType, content, contentType, fileId,
 * downStatus and fileExist. Every other setter also calls notifyPropertyChanged. getMarTop derives
 * its value from showName alone instead of returning the stored marTop. STATUS_TYPE_* values (10
 * to 12) do not overlap MESSAGE_ITEM_* values (1 to 8).
 */
package com.velmemex.ehome.viewmodel.message;

import com.velmemex.ehome.model.Message;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class MessageViewModel extends ModelAdapter {


    /**
     * Named values for statusType: loading, success and failure. They start at 10, clear of the
     * 1..8 MESSAGE_ITEM_* range.
     */
    public final static int STATUS_TYPE_LOADING = 10;
    public final static int STATUS_TYPE_SUCCESS = 11;
    public final static int STATUS_TYPE_FAIL = 12;

    /**
     * Four content kinds, each given as a LEFT/RIGHT pair in the order text, pic, audio, file. The
     * odd value is LEFT and the next even value is RIGHT, so pic gives 3 and 4, and file gives 7
     * and 8.
     */
    public static final int MESSAGE_ITEM_TEXT_LEFT = 1;
    public static final int MESSAGE_ITEM_TEXT_RIGHT = 2;
    public static final int MESSAGE_ITEM_PIC_LEFT = 3;
    public static final int MESSAGE_ITEM_PIC_RIGHT = 4;
    public static final int MESSAGE_ITEM_AUDIO_LEFT = 5;
    public static final int MESSAGE_ITEM_AUDIO_RIGHT = 6;
    public static final int MESSAGE_ITEM_FILE_LEFT = 7;
    public static final int MESSAGE_ITEM_FILE_RIGHT = 8;

    private String id;

    private boolean localSend;
    private String localUUID;
    private boolean self;
    private String name;
    private String head;
    private boolean showName;
    private boolean showAvatar;
    private String time;
    private boolean showTime;
    private String toId;    //目标ID
    private String fromId;  //发送人ID
    private int imageWidth;     //图片的宽度
    private int imageHeight;    //图片的高度
    private int progress;

    private String displayTime;
    private String displayFileName;
    private String content;     //内容，除文件外，其它类型取其内容
    private Message.ContentType contentType;    //内容类型：（普通文字、语音、视频、图片、文件）
    private Message.FromType fromType;      //发送方类型
    private String fileId;
    private String filePath;    //文件路径
    private String fileName;    //文件名
    private String fileSize;    //文件大小
    private String fileStatus;  //文件状态（已被删除、已被接收）
    private Message.DownStatus downStatus;  //下载状态
    private boolean fileExist;  //是否文件存在（e慧办里已有）
    private int fileTypeRes;    //文件类型图标资源
    private int playingStatus;  //播放状态（0:暂停  1:开始  2:加载）
    /**
     * Written by setMarTop but never read in this class; getMarTop computes its result instead.
     */
    private float marTop;       //margin top

    /**
     * Any int is accepted; the STATUS_TYPE_* constants are the named values.
     */
    private int statusType; //文件下载状态：（loading、成功、失败）
    private boolean textSelectable; //文字是否可以copy
    private boolean voiceState;


    public String getContent() {
        return content;
    }

    public Message.ContentType getContentType() {
        return contentType;
    }

    public String getDisplayFileName() {
        return displayFileName;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public Message.DownStatus getDownStatus() {
        return downStatus;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileStatus() {
        return fileStatus;
    }

    public int getFileTypeRes() {
        return fileTypeRes;
    }

    public String getFromId() {
        return fromId;
    }

    public Message.FromType getFromType() {
        return fromType;
    }

    public String getHead() {
        return head;
    }

    public String getId() {
        return id;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getLocalUUID() {
        return localUUID;
    }

    /**
     * Reads only showName. With showName true it returns 5, otherwise 10, whatever setMarTop last
     * stored.
     */
    public float getMarTop(){
        return showName ? 5 : 10.0f;
    }

    public String getName() {
        return name;
    }

    public int getPlayingStatus() {
        return playingStatus;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatusType() {
        return statusType;
    }

    public String getTime() {
        return time;
    }

    public String getToId() {
        return toId;
    }

    public boolean isFileExist() {
        return fileExist;
    }

    public boolean isLocalSend() {
        return localSend;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    public boolean isShowName() {
        return showName;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public boolean isTextSelectable() {
        return textSelectable;
    }

    public boolean isVoiceState() {
        return voiceState;
    }

    /**
     * Content and contentType are assigned with no event, so a bound item only shows new content
     * after it is rebound.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(Message.ContentType contentType) {
        this.contentType = contentType;
    }

    public void setDisplayFileName(String displayFileName) {
        this.displayFileName = displayFileName;
        notifyPropertyChanged(89);
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
        notifyPropertyChanged(92);
    }

    /**
     * The download status changes silently; only setStatusType and setProgress raise events about
     * file transfer state.
     */
    public void setDownStatus(Message.DownStatus downStatus) {
        this.downStatus = downStatus;
    }

    public void setFileExist(boolean fileExist) {
        this.fileExist = fileExist;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        notifyPropertyChanged(115);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        notifyPropertyChanged(116);
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
        notifyPropertyChanged(117);
    }

    public void setFileStatus(String fileStatus) {
        this.fileStatus = fileStatus;
        notifyPropertyChanged(118);
    }

    public void setFileTypeRes(int fileTypeRes) {
        this.fileTypeRes = fileTypeRes;
        notifyPropertyChanged(119);
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setFromType(Message.FromType fromType) {
        this.fromType = fromType;
    }

    public void setHead(String head) {
        this.head = head;
        notifyPropertyChanged(135);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
        notifyPropertyChanged(144);
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
        notifyPropertyChanged(145);
    }

    public void setLocalSend(boolean localSend) {
        this.localSend = localSend;
    }

    public void setLocalUUID(String localUUID) {
        this.localUUID = localUUID;
    }

    /**
     * Stores the value and raises its change event, but a binding that reads getMarTop still
     * receives 5 or 10 from showName.
     */
    public void setMarTop(float marTop) {
        this.marTop = marTop;
        notifyPropertyChanged(185);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(197);
    }

    public void setPlayingStatus(int playingStatus) {
        this.playingStatus = playingStatus;
        notifyPropertyChanged(247);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(258);
    }

    /**
     * Raises change id 286 here, while MessageHubViewModel.setSelf raises none.
     */
    public void setSelf(boolean self) {
        this.self = self;
        notifyPropertyChanged(286);
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
        notifyPropertyChanged(292);
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
        notifyPropertyChanged(302);
    }

    /**
     * Change id 310 is the same one MessageHubViewModel.setShowTime raises for its display string.
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
        notifyPropertyChanged(310);
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
        notifyPropertyChanged(340);
    }

    public void setTextSelectable(boolean textSelectable) {
        this.textSelectable = textSelectable;
        notifyPropertyChanged(345);
    }

    /**
     * Change id 346 matches MessageHubViewModel.setTime, and setHead's 135 also matches in both
     * classes.
     */
    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(346);
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    /**
     * Like every notifying setter here, it assigns and fires even when the value is unchanged. The
     * event is separate from playingStatus, which has its own change id, 247.
     */
    public void setVoiceState(boolean voiceState) {
        this.voiceState = voiceState;
        notifyPropertyChanged(392);
    }
}
