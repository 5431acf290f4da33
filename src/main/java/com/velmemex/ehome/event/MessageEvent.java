/*
 * Carries one message for MessageManager: sender and receiver ids (a single receiver or an array
 * of them), title, content, send and read times, type, priority, department, group, a remark, an
 * attachment file and a list of offline message counts. The ApiResult reply holder sits in sender,
 * set through setSender and read through getSender, rather than in a user field as in the other
 * events. There is no converter field.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.business.MessageManager;
import com.velmemex.ehome.model.OfflineMsgCount;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

import java.io.File;
import java.util.List;

public class MessageEvent extends BaseEvent {

    private String senderId;

    private String messageTitle;

    /**
     * A java.io.File is only a path reference; storing it neither opens nor checks the file.
     */
    private File attachmentFile;

    private String receiverId;

    /**
     * Reply holder for this event; setSender replaces it and getSender returns it.
     */
    private ApiResult sender;

    /**
     * Kept as the caller's list, not a copy, so edits made after setOfflineCounts show through
     * getOfflineCounts.
     */
    private List<OfflineMsgCount> offlineCounts;

    private String messageContent;

    private String sentTime;

    private String readTime;

    /**
     * Held apart from receiverId, so setting one leaves the other untouched; the array is the
     * caller's own, not a copy.
     */
    private String[] receiverIds;

    private String messageType;

    private String priority;

    private String deptId;

    private String groupId;

    private String remark;

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setSender(ApiResult sender) {
        this.sender = sender;
    }

    public void setAttachmentFile(File attachmentFile) {
        this.attachmentFile = attachmentFile;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setOfflineCounts(List<OfflineMsgCount> offlineCounts) {
        this.offlineCounts = offlineCounts;
    }

    public void setReceiverIds(String[] receiverIds) {
        this.receiverIds = receiverIds;
    }

    public File getAttachmentFile() {
        return attachmentFile;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public ApiResult getSender() {
        return sender;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public List<OfflineMsgCount> getOfflineCounts() {
        return offlineCounts;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getSentTime() {
        return sentTime;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String[] getReceiverIds() {
        return receiverIds;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPriority() {
        return priority;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getRemark() {
        return remark;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        // Returns MessageManager's class as the manager type this event names.
        return MessageManager.class;
    }
}
