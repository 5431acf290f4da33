package com.velmemex.ehome.model;

/**
 * Reply of ehome.workflow.job.attachment.upload.url.get: the URL the attachment file is posted to.
 */
public class WorkTaskUploadURL {
    private String url;

    public String getUrl() {
        return url;
    }
}
