package com.velmemex.ehome.model;

/**
 * One attachment of a task (ehome.workflow.job.attachment.list.get); size is the byte count as a decimal string.
 */
public class TaskAttachmentList {
    private String id;
    private String name;
    private String size;
    private String creator;
    private String creatorId;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getCreateTime() {
        return createTime;
    }
}
