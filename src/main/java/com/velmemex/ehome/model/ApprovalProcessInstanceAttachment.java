package com.velmemex.ehome.model;

/**
 * One attachment of an approval instance (ehome.workflow.attachment.list.get), with who added it and when.
 */
public class ApprovalProcessInstanceAttachment extends ApproveAttachmentModel {
    private String createTime;
    private String creator;
    private String creatorId;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorId() {
        return creatorId;
    }
}
