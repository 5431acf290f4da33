package com.velmemex.ehome.model;

/**
 * Reply of ehome.workflow.job.attachment.get: the attachment's download URL, name, size in bytes and creation time.
 */
public class JobAttachmentDetails {
    private String url;
    private String name;
    private String size;
    private String createTime;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getCreateTime() {
        return createTime;
    }
}
