/*
 * Turns server attachment records for an approval into view models, merging in local attachment
 * rows looked up by attachment id in the map argument. A row whose path names an existing file
 * marks the attachment as present on the device and gives its local path; otherwise the attachment
 * must be fetched again. Sizes are formatted through RequestSignUtils, and the local id comes from
 * the stored row or from a new random UUID.
 */
package com.velmemex.ehome.converter.approve;

import android.text.TextUtils;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.ApprovalProcessInstanceAttachment;
import com.velmemex.ehome.model.db.ApproveAttachment;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.util.RequestSignUtils;
import com.velmemex.ehome.viewmodel.approve.ApproveAttachmentViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ApproveAttachmentConverter implements Converter2<List<ApprovalProcessInstanceAttachment>, List<ApproveAttachmentViewModel>, Map<String, ApproveAttachment>> {

    @Override
    public List<ApproveAttachmentViewModel> convert(List<ApprovalProcessInstanceAttachment> attachmentList, Map<String, ApproveAttachment> map) {
        List<ApproveAttachmentViewModel> viewModels = new ArrayList<ApproveAttachmentViewModel>();
        ApproveAttachmentViewModel viewModel = null;
        ApproveAttachment tempApproveAttachment = null;

        for (ApprovalProcessInstanceAttachment temp : attachmentList) {

            viewModel = new ApproveAttachmentViewModel();
            // The map itself must not be null; a missing key only means there is no local row for
            // this attachment.
            tempApproveAttachment = map.get(temp.getAttachmentId());
            viewModel.setAttachmentId(temp.getAttachmentId());
            viewModel.setFileTypeRes(ChatUtils.getFileIconRes(temp.getAttachmentName()));
            viewModel.setAttachmentName(temp.getAttachmentName());
            // setAttachmentMachine(false) is reached in three cases: no local row, an empty or
            // null path, or a path whose file no longer exists.
            if (tempApproveAttachment != null) {
                String path = tempApproveAttachment.getAttachmentPath();
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    //判断本地如果有，就从本地取
                    if (file.exists()) {
                        viewModel.setAttachmentMachine(true);
                        viewModel.setAttachmentLocalPath(tempApproveAttachment.getAttachmentPath());
                    } else {
                        //需要重新去网上取
                        viewModel.setAttachmentMachine(false);
                    }
                } else {
                    //需要重新去网上取
                    viewModel.setAttachmentMachine(false);
                }
            } else {
                //需要重新去网上获取
                viewModel.setAttachmentMachine(false);
            }
            viewModel.setDeleteAttachment(false);
            viewModel.setUploader(temp.getCreator());
            viewModel.setUploaderId(temp.getCreatorId());
            // The creation time is what goes into the transfer status field.
            viewModel.setTransferStatus(temp.getCreateTime());
            // Long.valueOf throws NumberFormatException when the size string is not a whole
            // number, which stops the conversion of the whole list.
            viewModel.setTransferSize(RequestSignUtils.formatSize(Long.valueOf(temp.getAttachmentSize())));
            viewModel.setAttachmentSize(temp.getAttachmentSize());
            viewModel.setAttachmentSizeUnit(RequestSignUtils.sizeUnit(Long.valueOf(temp.getAttachmentSize())));

            // Reusing the stored local id keeps the view model tied to its row; an attachment with
            // no row gets a fresh UUID, so two conversions of the same list give it different ids.
            if (tempApproveAttachment != null) {
                viewModel.setLocalId(tempApproveAttachment.getAttachmentLocalId());
            } else {
                viewModel.setLocalId(UUID.randomUUID().toString());
            }
            // Each attachment starts with status 0 and, from above, deleteAttachment false.
            viewModel.setAttachmentStatus(0);

            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
