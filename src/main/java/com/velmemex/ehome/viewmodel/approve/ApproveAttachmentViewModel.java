/*
 * Holds one attachment entry: attachmentId and localId, local path, name, size and unit, status,
 * uploader details, transfer progress texts, two icon resource ints and two flags. Only seven
 * setters notify a fixed numeric property id: the machine flag, name, file type icon, right icon,
 * transfer size, transfer status and uploader. The rest just assign, so changing those fields does
 * not alert observers on its own.
 */
package com.velmemex.ehome.viewmodel.approve;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class ApproveAttachmentViewModel extends ModelAdapter {
    /**
     * Two separate ids are kept, attachmentId here and localId below; neither setter notifies, and
     * nothing in this class links one to the other.
     */
    private String attachmentId;
    private String attachmentLocalPath;
    private boolean attachmentMachine;
    private String attachmentName;
    /**
     * Size and its unit are separate strings; the class does no formatting or unit conversion, so
     * callers must set both together.
     */
    private String attachmentSize;
    private String attachmentSizeUnit;
    /**
     * Any int is accepted: no status constants are defined or checked here, and
     * setAttachmentStatus sends no notification.
     */
    private int attachmentStatus;
    private boolean deleteAttachment;
    private int fileTypeRes;
    private String localId;
    private int rightIconRes;
    /**
     * transferSize and transferStatus are text kept apart from attachmentSize, and unlike it they
     * are announced through notifyPropertyChanged when set.
     */
    private String transferSize;
    private String transferStatus;
    private String uploader;
    private String uploaderId;

    public String getAttachmentId() {
        return attachmentId;
    }

    public String getAttachmentLocalPath() {
        return attachmentLocalPath;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public String getAttachmentSize() {
        return attachmentSize;
    }

    public String getAttachmentSizeUnit() {
        return attachmentSizeUnit;
    }

    public int getAttachmentStatus() {
        return attachmentStatus;
    }

    public int getFileTypeRes() {
        return fileTypeRes;
    }

    public String getLocalId() {
        return localId;
    }

    public int getRightIconRes() {
        return rightIconRes;
    }

    public String getTransferSize() {
        return transferSize;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public String getUploader() {
        return uploader;
    }

    public String getUploaderId() {
        return uploaderId;
    }

    public boolean isAttachmentMachine() {
        return attachmentMachine;
    }

    public boolean isDeleteAttachment() {
        return deleteAttachment;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setAttachmentLocalPath(String attachmentLocalPath) {
        this.attachmentLocalPath = attachmentLocalPath;
    }

    public void setAttachmentMachine(boolean attachmentMachine) {
        this.attachmentMachine = attachmentMachine;
        notifyPropertyChanged(14);
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
        notifyPropertyChanged(15);
    }

    public void setAttachmentSize(String attachmentSize) {
        this.attachmentSize = attachmentSize;
    }

    public void setAttachmentSizeUnit(String attachmentSizeUnit) {
        this.attachmentSizeUnit = attachmentSizeUnit;
    }

    public void setAttachmentStatus(int attachmentStatus) {
        this.attachmentStatus = attachmentStatus;
    }

    /**
     * Assigns without notification, so a view that depends on this flag is not refreshed by this
     * call alone.
     */
    public void setDeleteAttachment(boolean deleteAttachment) {
        this.deleteAttachment = deleteAttachment;
    }

    public void setFileTypeRes(int fileTypeRes) {
        this.fileTypeRes = fileTypeRes;
        notifyPropertyChanged(119);
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setRightIconRes(int rightIconRes) {
        this.rightIconRes = rightIconRes;
        notifyPropertyChanged(280);
    }

    public void setTransferSize(String transferSize) {
        this.transferSize = transferSize;
        notifyPropertyChanged(365);
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
        notifyPropertyChanged(366);
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
        notifyPropertyChanged(380);
    }

    public void setUploaderId(String uploaderId) {
        this.uploaderId = uploaderId;
    }
}
