/*
 * Builds attachment rows by merging server attachment entries with locally stored attachment
 * records, looked up in the map by attachment id. The local record decides whether the file counts
 * as present on this device and which local id the row carries. The current user id decides delete
 * permission, and the raw size is formatted into a value and a unit.
 */
package com.velmemex.ehome.converter2;

import android.text.TextUtils;

import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.TaskAttachmentList;
import com.velmemex.ehome.model.db.TaskAttachment;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.util.RequestSignUtils;
import com.velmemex.ehome.viewmodel.task.TaskAttachmentViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TaskAttachmentConverter implements Converter2<List<TaskAttachmentList>, List<TaskAttachmentViewModel>, Map<String, TaskAttachment>> {

    @Override
    public List<TaskAttachmentViewModel> convert(List<TaskAttachmentList> attachmentLists, Map<String, TaskAttachment> attachmentMap) {
        List<TaskAttachmentViewModel> attachmentViewModels = new ArrayList<>();
        for (TaskAttachmentList taskAttachmentList : attachmentLists) {
            TaskAttachmentViewModel model = new TaskAttachmentViewModel();
            // The map must be non-null; a missing entry means no local copy is known for this
            // attachment.
            TaskAttachment attachmentDb = attachmentMap.get(taskAttachmentList.getId());
            //附件的ID
            model.setAttachmentId(taskAttachmentList.getId());
            //附件的类型图标
            model.setFileTypeRes(ChatUtils.getFileIconRes(taskAttachmentList.getName()));
            //附件的名字
            model.setAttachmentName(taskAttachmentList.getName());

            // The row counts as stored on this device only when a local record exists, its path is
            // non-empty and a file exists at that path. Only then is the local path set; every
            // other case just sets the flag to false.
            if (attachmentDb != null) {
                String localPath = attachmentDb.getAttachmentPath();
                if (!TextUtils.isEmpty(localPath)) {
                    File attachmentLocalFile = new File(localPath);
                    boolean isFileExists = attachmentLocalFile.exists();
                    if (isFileExists) {
                        model.setAttachmentMachine(true);
                        model.setAttachmentLocalPath(attachmentDb.getAttachmentPath());
                    } else {
                        model.setAttachmentMachine(false);
                    }
                } else {
                    model.setAttachmentMachine(false);
                }
            } else {
                model.setAttachmentMachine(false);
            }

            //是否可删除附件,只有自己能删除自己上传的附件
            String currentUserId = MyApp.userId;
            String operatorUserId = taskAttachmentList.getCreatorId();
            // Delete permission requires the current user to be the creator; MyApp.userId must be
            // non-null, since equals is called on it.
            if (currentUserId.equals(operatorUserId)) {
                model.setDeleteAttachment(true);
            } else {
                model.setDeleteAttachment(false);
            }
            //附件操作人
            model.setUploader(taskAttachmentList.getCreator());
            //附件创建人ID
            model.setUploaderId(taskAttachmentList.getCreatorId());
            //附件传输状态
            model.setTransferStatus(taskAttachmentList.getCreateTime());
            // The same formatted size string is used for both the transfer size and the attachment
            // size, and its unit is computed separately from the same raw size.
            String fileSize = RequestSignUtils.formatSize(Long.valueOf(taskAttachmentList.getSize()));
            model.setTransferSize(fileSize);
            //附件大小
            model.setAttachmentSize(fileSize);
            String fileSizeUnit = RequestSignUtils.sizeUnit(Long.valueOf(taskAttachmentList.getSize()));
            //附件大小单位
            model.setAttachmentSizeUnit(fileSizeUnit);
            // Without a local record a fresh random UUID is generated, so such rows get a
            // different local id on every conversion.
            if (attachmentDb != null) {
                //附件在本机的ID
                model.setLocalId(attachmentDb.getAttachmentLocalId());
            } else {
                model.setLocalId(UUID.randomUUID().toString());
            }

            //附件传输任务的状态
            model.setAttachmentStatus(0);
            attachmentViewModels.add(model);
        }

        return attachmentViewModels;
    }

}
