/*
 * Holds one agenda note from a reply. Every field is a String that has only a getter and no setter
 * or constructor, so the values are filled in directly on the fields and are read-only afterwards.
 */
package com.velmemex.ehome.model;

/**
 * One agenda note of a day (ehome.osys.schedule.custom.list.get): text (type T), voice (V) or picture (P).
 */
public class CustomSchedule {
    private String scheduleId;
    private String type;
    private String content;
    private String beginTime;
    private String endTime;
    private String fileId;
    private String fileName;
    /**
     * fileSize and timeLen are kept as text, so any size or length arithmetic must parse them
     * first.
     */
    private String fileSize;
    private String timeLen;

    public String getScheduleId() {
        return scheduleId;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getTimeLen() {
        return timeLen;
    }
}
