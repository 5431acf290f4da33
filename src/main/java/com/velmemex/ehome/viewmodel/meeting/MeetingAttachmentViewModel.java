/*
 * Tracks one meeting attachment: its identity, size, local path, uploader, file-type icon,
 * transfer progress and status. Setters for name, file-type icon resource, machine flag, uploader,
 * transfer size and transfer status assign and then notify bindings with literal ids. The ids,
 * size and unit, local path, delete flag, status and uploader id are stored silently, so changing
 * them fires no binding event.
 */
package com.velmemex.ehome.viewmodel.meeting;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class MeetingAttachmentViewModel extends ModelAdapter {
    private String attachmentId;
    private String attachmentName;
    /**
     * Size is a String, with its unit held separately in attachmentSizeUnit; no numeric check
     * applies and neither setter notifies.
     */
    private String attachmentSize;

    private String attachmentSizeUnit;
    private String attachmentLocalPath;

    private boolean deleteAttachment;
    private String uploader;
    private boolean attachmentMachine;
    private int fileTypeRes;
    private String transferStatus;
    private String transferSize;
    /**
     * localId and attachmentId are independent Strings; nothing in this class relates one to the
     * other.
     */
    private String localId;
    /**
     * An int with no allowed range defined here; setAttachmentStatus stores it without
     * notification.
     */
    private int attachmentStatus;
    private String  uploaderId ;


    public int getAttachmentStatus() {
        return attachmentStatus;
    }

    public void setAttachmentStatus(int attachmentStatus) {
        this.attachmentStatus = attachmentStatus;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getTransferSize() {
        return transferSize;
    }

    public void setTransferSize(String transferSize) {
        this.transferSize = transferSize;
        // transferSize and transferStatus use adjacent literal ids 365 and 366, so each refreshes
        // only bindings keyed on its own id.
        notifyPropertyChanged(365);
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
        notifyPropertyChanged(366);
    }

    public int getFileTypeRes() {
        return fileTypeRes;
    }

    public void setFileTypeRes(int fileTypeRes) {
        this.fileTypeRes = fileTypeRes;
        // Holds an int resource value; literal id 119 is sent after assignment.
        notifyPropertyChanged(119);
    }

    public boolean isAttachmentMachine() {
        return attachmentMachine;
    }

    public void setAttachmentMachine(boolean attachmentMachine) {
        this.attachmentMachine = attachmentMachine;
        // Literal id 14 for the machine flag; setAttachmentName sends 15.
        notifyPropertyChanged(14);
    }

    public String getUploader() {
        return uploader;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
        notifyPropertyChanged(380);
    }

    public boolean isDeleteAttachment() {
        return deleteAttachment;
    }

    public void setDeleteAttachment(boolean deleteAttachment) {
        // Stored silently, so toggling it fires no binding event.
        this.deleteAttachment = deleteAttachment;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
        notifyPropertyChanged(15);
    }

    public String getAttachmentSize() {
        return attachmentSize;
    }

    public void setAttachmentSize(String attachmentSize) {
        this.attachmentSize = attachmentSize;
    }

    public String getAttachmentSizeUnit() {
        return attachmentSizeUnit;
    }

    public void setAttachmentSizeUnit(String attachmentSizeUnit) {
        this.attachmentSizeUnit = attachmentSizeUnit;
    }

    public String getAttachmentLocalPath() {
        return attachmentLocalPath;
    }

    public void setAttachmentLocalPath(String attachmentLocalPath) {
        this.attachmentLocalPath = attachmentLocalPath;
    }

    public String getUploaderId() {
        return uploaderId;
    }

    public void setUploaderId(String uploaderId) {
        // uploader notifies with id 380, while uploaderId here is stored with no notification.
        this.uploaderId = uploaderId;
    }
}
