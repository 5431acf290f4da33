/*
 * Holds the display state of one task attachment: ids, name, sizes, local path, transfer progress,
 * uploader and two int icon values. Every field is written only through its setter. Seven setters
 * also call the inherited notifyPropertyChanged with a fixed integer so bound views can refresh;
 * the rest only store the value, and observers are not told about those changes.
 */
package com.velmemex.ehome.viewmodel.task;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class TaskAttachmentViewModel extends ModelAdapter {

  private String localId;

  /**
   * attId and attachmentId are separate fields. No code here keeps them equal, so callers must set
   * whichever one they later read.
   */
  private String attId;
  private String attachmentId;
  private String attachmentName;

  /**
   * size, attachmentSize and attachmentSizeUnit are stored independently. None is derived from
   * another, so updating one leaves the others unchanged.
   */
  private String size;

  private String attachmentLocalPath;
  private String attachmentSize;
  private String attachmentSizeUnit;

  private boolean attachmentMachine;

  private int attachmentStatus;

  private String transferStatus;
  private String transferSize;

  //上传者name
  private String uploader;

  //上传者Id
  private String uploaderId;

  private String createTime;

  private boolean deleteAttachment;

  /**
   * fileTypeRes and rightIconRes stay 0 until their setters run.
   */
  private int fileTypeRes;

  private int rightIconRes;

  public String getAttId() {
    return attId;
  }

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

  public String getCreateTime() {
    return createTime;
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

  public String getSize() {
    return size;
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

  public void setAttId(String attId) {
    this.attId = attId;
  }

  public void setAttachmentId(String attachmentId) {
    this.attachmentId = attachmentId;
  }

  public void setAttachmentLocalPath(String attachmentLocalPath) {
    this.attachmentLocalPath = attachmentLocalPath;
  }

  public void setAttachmentMachine(boolean attachmentMachine) {
    this.attachmentMachine = attachmentMachine;
    // Each notifying setter assigns the field before notifying, so a listener that reads the
    // getter sees the new value.
    notifyPropertyChanged(14);
  }

  public void setAttachmentName(String attachmentName) {
    this.attachmentName = attachmentName;
    notifyPropertyChanged(15);
  }

  /**
   * This change is not announced; a bound view shows the new size only when another notifying
   * setter or a rebind refreshes it.
   */
  public void setAttachmentSize(String attachmentSize) {
    this.attachmentSize = attachmentSize;
  }

  public void setAttachmentSizeUnit(String attachmentSizeUnit) {
    this.attachmentSizeUnit = attachmentSizeUnit;
  }

  /**
   * attachmentStatus changes silently, unlike transferStatus, which notifies.
   */
  public void setAttachmentStatus(int attachmentStatus) {
    this.attachmentStatus = attachmentStatus;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  /**
   * The delete flag is stored without notification.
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

  public void setSize(String size) {
    this.size = size;
  }

  public void setTransferSize(String transferSize) {
    this.transferSize = transferSize;
    // Transfer progress notifies on every call, so repeated progress updates each reach the view.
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

  /**
   * uploaderId changes silently, unlike setUploader above.
   */
  public void setUploaderId(String uploaderId) {
    this.uploaderId = uploaderId;
  }
}
