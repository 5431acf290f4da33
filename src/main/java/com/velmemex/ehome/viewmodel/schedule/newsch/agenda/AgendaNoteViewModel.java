/*
 * Models one agenda note item for binding. Its kind is recorded twice: as a type code string (V, T
 * or P) in type, and as an int view type passed to the two-argument constructor. Text content,
 * file path, time length, playing status, loading image and rounding raise change notifications.
 * The other fields, such as the ids, times, file name and size, only store values.
 */
package com.velmemex.ehome.viewmodel.schedule.newsch.agenda;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 记事文本，语音，图片单项
 *
 */
public class AgendaNoteViewModel extends ModelAdapter {

    public final static String VOICE_TYPE = "V";

    public final static String TEXT_TYPE = "T";

    public final static String PIC_TYPE = "P";

    /**
     * The view type ids are 1, 2 and 4 rather than consecutive numbers, and they are independent
     * of the V, T and P codes; nothing here maps one onto the other.
     */
    public final static int AGENDA_NOTE_TEXT_VIEW_TYPE = 1;

    public final static int AGENDA_NOTE_VOICE_VIEW_TYPE = 2;

    public final static int AGENDA_NOTE_IMAGE_VIEW_TYPE = 4;

    /**
     * Leaves every String null and every int zero; only loadingImageRes and rounded get defaults,
     * from their initializers.
     */
    public AgendaNoteViewModel() {

    }

    private String scheduleId;

    public AgendaNoteViewModel(String content) {
        setContent(content);
    }

    /**
     * Chains to the content constructor first, then calls setViewType, which is inherited from
     * ModelAdapter because it is not declared here.
     */
    public AgendaNoteViewModel(String content, int viewType) {
        this(content);
        setViewType(viewType);
    }

    private String content;

    private String type;

    private String beginTime;

    private String endTime;

    /**
     * Voice length as an int count of seconds; timeLen keeps a separate String form, and only
     * timeLen notifies the view.
     */
    private int voiceSecond;

    private String fileId;

    private String fileName;

    private String filePath;

    private String fileSize;

    private String timeLen;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    private String date;

    public int getPlayingStatus() {
        return playingStatus;
    }

    /**
     * Notifies on every change so a bound view re-reads the status; no range of values is enforced
     * here.
     */
    public void setPlayingStatus(int playingStatus) {
        this.playingStatus = playingStatus;
        notifyPropertyChanged(247);
    }

    private int playingStatus;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(55);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getVoiceSecond() {
        return voiceSecond;
    }

    public void setVoiceSecond(int voiceSecond) {
        this.voiceSecond = voiceSecond;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        notifyPropertyChanged(116);
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(String timeLen) {
        this.timeLen = timeLen;
        notifyPropertyChanged(347);
    }

    public int getLoadingImageRes() {
        return loadingImageRes;
    }

    public void setLoadingImageRes(int loadingImageRes) {
        this.loadingImageRes = loadingImageRes;
        notifyPropertyChanged(179);
    }

    public boolean isRounded() {
        return rounded;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
        notifyPropertyChanged(281);
    }

    /**
     * Image shown while a picture note loads, which is R.drawable.ic_loading_schedule unless
     * replaced; rounded starts false.
     */
    private int loadingImageRes = R.drawable.ic_loading_schedule;

    private boolean rounded = false;
}
