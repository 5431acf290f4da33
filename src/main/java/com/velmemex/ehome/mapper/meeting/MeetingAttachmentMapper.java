/*
 * Builds attachment view models for meeting files by merging server file data with locally stored
 * attachment records looked up by file id. A file counts as present on this device only when its
 * stored path is non-empty and the file still exists on disk. The uploader id compared with
 * MyApp.userId decides whether delete is offered, and a stored local id is reused or a random UUID
 * assigned.
 */
package com.velmemex.ehome.mapper.meeting;

import android.text.TextUtils;

import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.MeetingAttachmentModel;
import com.velmemex.ehome.model.db.MeetingAttachment;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.util.RequestSignUtils;
import com.velmemex.ehome.viewmodel.task.TaskAttachmentViewModel;
import com.logging.core.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MeetingAttachmentMapper implements Converter2<List<MeetingAttachmentModel>, List<TaskAttachmentViewModel>, Map<String, MeetingAttachment>> {

    @Override
    public List<TaskAttachmentViewModel> convert(List<MeetingAttachmentModel> foldList, Map<String, MeetingAttachment> attachmentMap) {

        List<TaskAttachmentViewModel> endList = new ArrayList<>();
        for (MeetingAttachmentModel fileModel : foldList) {
            Logger.log("paserDataToLocal");
            TaskAttachmentViewModel model = new TaskAttachmentViewModel();

            // attachmentMap must be non-null; a missing key returns null, which both later db
            // checks treat as having no local record.
            MeetingAttachment db = attachmentMap.get(fileModel.getFileId());
            model.setAttachmentId(fileModel.getFileId());
            model.setAttId(fileModel.getFileId());
            model.setAttachmentName(fileModel.getFileName());
            model.setCreateTime(fileModel.getUploadTime());
            model.setFileTypeRes(ChatUtils.getFileIconRes(fileModel.getFileName()));
            // The three else branches all clear the local flag: no record, an empty stored path,
            // or a path whose file no longer exists. The local path is set only when the file is
            // found.
            if (db != null) {

                String localPath = db.getAttachmentPath();
                if (!TextUtils.isEmpty(localPath)) {
                    boolean isLocal = new File(localPath).exists();
                    if (isLocal) {
                        model.setAttachmentMachine(true);
                        model.setAttachmentLocalPath(db.getAttachmentPath());
                    } else
                        model.setAttachmentMachine(false);
                } else
                    model.setAttachmentMachine(false);
            } else
                model.setAttachmentMachine(false);
            // equals is called on MyApp.userId, so it must be set before conversion; a null
            // uploader id just gives false.
            if (MyApp.userId.equals(fileModel.getUploaderId())) {
                model.setDeleteAttachment(true);
            } else
                model.setDeleteAttachment(false);
            model.setUploader(fileModel.getUploaderName());
            model.setUploaderId(fileModel.getUploaderId());
            model.setTransferStatus(fileModel.getUploadTime());
            // The file size is converted with Long.valueOf for each use; transfer size and
            // attachment size get the same formatted text, while the raw size and its unit are
            // stored separately.
            String transFerSize = RequestSignUtils.formatSize(Long.valueOf(fileModel.getFileSize()));
            model.setTransferSize(transFerSize);
            String size = RequestSignUtils.formatSize(Long.valueOf(fileModel.getFileSize()));
            model.setAttachmentSize(size);
            model.setSize(fileModel.getFileSize());
            model.setAttachmentSizeUnit(RequestSignUtils.sizeUnit(Long.valueOf(fileModel.getFileSize())));//文件量级单位
            // Reusing the stored local id keeps the row tied to its local record; without a record
            // a new random id is made on each conversion, so repeated calls give different ids.
            if (db != null) {
                model.setLocalId(db.getAttachmentLocalId());
            } else
                model.setLocalId(UUID.randomUUID().toString());
            model.setAttachmentStatus(0);

            endList.add(model);
        }
        return endList;
    }

}
