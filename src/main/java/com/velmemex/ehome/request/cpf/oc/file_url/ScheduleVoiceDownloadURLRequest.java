package com.velmemex.ehome.request.cpf.oc.file_url;

import com.f.a.a.a_2;
import com.velmemex.ehome.data.base.RequestBuilder;
import com.velmemex.ehome.request.BaseRequest;

public class ScheduleVoiceDownloadURLRequest extends BaseRequest {
    /**
     * fileId is the only field of its own, and it stays null until setFileId is called.
     */
    @a_2
    private String fileId;

    public ScheduleVoiceDownloadURLRequest(RequestBuilder builder) {
        super(builder);
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
