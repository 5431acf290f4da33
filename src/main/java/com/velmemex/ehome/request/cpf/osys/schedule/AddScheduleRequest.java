/*
 * Gathers everything for one new agenda note: the system id, the text, begin and end times, the
 * note type and the uploaded file's id, name, size and length. Nothing is checked or derived; each
 * setter only stores its string.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * ehome.osys.schedule.custom.add: a new agenda note, text (T), voice (V) or picture (P) with its uploaded file.
 */
public class AddScheduleRequest extends BaseRequest {
    @Expose
    private String sysId;
    @Expose
    private String content;
    /**
     * Begin and end times are plain strings, and their format and order are not checked here.
     */
    @Expose
    private String beginTime;
    @Expose
    private String endTime;
    /**
     * A one-letter kind code; for voice and picture notes the file fields below describe the
     * upload the note refers to.
     */
    @Expose
    private String type;
    @Expose
    private String fileId;
    @Expose
    private String fileName;
    /**
     * Size and length are text like the other fields, so numbers are turned into strings by the
     * caller.
     */
    @Expose
    private String fileSize;
    @Expose
    private String timeLen;

    public AddScheduleRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setType(String type) {
        this.type = type;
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

    public void setTimeLen(String timeLen) {
        this.timeLen = timeLen;
    }
}
