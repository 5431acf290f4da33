package com.velmemex.ehome.model;

/**
 * Reply of ehome.workflow.job.attachment.add: the id the server gave the recorded attachment.
 */
public class AddJobAttachment {
    private String attachmentId;

    public String getAttachmentId() {
        return attachmentId;
    }
}
