/*
 * Builds the chat-bubble view model for one Message. It copies the shared fields first, then
 * branches on isSelf and content type to pick a view type. Self messages use 2, 4, 6 and 8 for
 * text, picture, voice and file, and others use 1, 3, 5 and 7. Voice and file messages get
 * formatted display text, and file messages also get a transfer status. The message status is then
 * mapped to a status type of 10, 11 or 12.
 */
package com.velmemex.ehome.message.convert;

import android.text.TextUtils;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.util.RequestSignUtils;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.model.Message;
import com.velmemex.ehome.viewmodel.message.MessageViewModel;

public class MessageViewConverter implements Converter2<Message, MessageViewModel, Object> {

    @Override
    public MessageViewModel convert(Message model, Object extra) {
        MessageViewModel viewOjbect = new MessageViewModel();
        viewOjbect.setTime(model.getTime());
        viewOjbect.setId(model.getId());
        // This raw content stays as the displayed text unless the voice branch below replaces it.
        viewOjbect.setContent(model.getContent());
        viewOjbect.setDownStatus(model.getDownStatus());
        viewOjbect.setFromId(model.getFromId());
        viewOjbect.setLocalSend(model.isLocalSend());
        viewOjbect.setFromType(model.getFromType());
        // Chat bubbles use a month-day-hour-minute time, while the conversation entries use the
        // relative date.
        String relativeDate = DateHelper.formatToMonthDayHourMinute(model.getTime());
        viewOjbect.setDisplayTime(relativeDate);
        viewOjbect.setContentType(model.getContentType());
        viewOjbect.setLocalUUID(model.getLocalUUID());
        viewOjbect.setVoiceState(model.isVoiceState());
        if (model.isSelf()) {
            switch (model.getContentType()) {
                case text:
                    viewOjbect.setViewType(2);
                    break;
                case pic:
                    viewOjbect.setFilePath(model.getFilePath());
                    viewOjbect.setViewType(4);
                    viewOjbect.setImageWidth(model.getImageWidth());
                    viewOjbect.setImageHeight(model.getImageHeight());
                    break;
                case voice:
                    viewOjbect.setFilePath(model.getFilePath());
                    String voiceResult = model.getContent();
                    if (!TextUtils.isEmpty(voiceResult)) {
                        String displayVoice = "";
                        // Voice content holds a whole number of seconds. Text that is not numeric
                        // throws NumberFormatException, which is not caught here.
                        int second = Integer.parseInt(voiceResult);
                        // The padding grows with the clip length so that longer clips look wider:
                        // 0–2 s gets 1 space, 3–4 s gets 4, 5–9 s gets 9, and anything else (10 or
                        // more, or negative) gets 16. For self messages the padding goes before
                        // the number, so 4 gives "    4＂".
                        if (second >= 0 && second < 3) {
                            displayVoice = displayVoice + " ";
                        } else if (second >= 3 && second < 5) {
                            displayVoice = displayVoice + "    ";
                        } else if (second >= 5 && second < 10) {
                            displayVoice = displayVoice + "         ";
                        } else {
                            displayVoice = displayVoice + "                ";
                        }
                        displayVoice = displayVoice + second + "＂";
                        viewOjbect.setContent(displayVoice);
                    }
                    viewOjbect.setViewType(6);
                    break;
                case file:
                    viewOjbect.setViewType(8);
                    viewOjbect.setFileName(model.getFileName());
                    viewOjbect.setDisplayFileName(ChatUtils.abbreviateFileName(model.getFileName()));
                    viewOjbect.setFileId(model.getFileId());
                    // The size and icon share one try block, so if the size does not parse as a
                    // long, the icon is not set either and the rest of the method still runs.
                    try {
                        viewOjbect.setFileSize(RequestSignUtils.formatSize(Long.parseLong(model.getFileSize())));
                        viewOjbect.setFileTypeRes(com.vincent.filepicker.f_2.c(model.getFileName()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The order of checks matters. Upload success counts only for messages sent
                    // from this device. An upload in progress comes next, then download success,
                    // then a download in progress. Anything else, including the fail status set by
                    // the parser, shows as not downloaded.
                    if (model.isLocalSend() && model.getUploadStatus() == Message.UploadStatus.success) {
                        viewOjbect.setFileStatus("已发送");
                        viewOjbect.setFileExist(true);
                        viewOjbect.setProgress(100);
                        viewOjbect.setFilePath(model.getFilePath());
                    } else if (model.getUploadStatus() == Message.UploadStatus.loading) {
                        viewOjbect.setFileStatus("发送中...");
                        viewOjbect.setFileExist(true);
                        viewOjbect.setProgress(0);
                        viewOjbect.setFilePath(model.getFilePath());
                    } else if (model.getDownStatus() == Message.DownStatus.success) {
                        viewOjbect.setFileStatus("已下载");
                        viewOjbect.setFileExist(true);
                        viewOjbect.setProgress(100);
                        viewOjbect.setFilePath(model.getFilePath());
                    } else if (model.getDownStatus() == Message.DownStatus.loading) {
                        // No progress or file path is set while a download is running.
                        viewOjbect.setFileStatus("下载中...");
                        viewOjbect.setFileExist(false);
                    } else {
                        viewOjbect.setFileStatus("未下载");
                        viewOjbect.setFileExist(false);
                    }
                    break;
            }
        } else {
            switch (model.getContentType()) {
                case text:
                    viewOjbect.setViewType(1);
                    break;
                case pic:
                    viewOjbect.setFilePath(model.getFilePath());
                    viewOjbect.setViewType(3);
                    viewOjbect.setImageWidth(model.getImageWidth());
                    viewOjbect.setImageHeight(model.getImageHeight());
                    break;
                case voice:
                    viewOjbect.setFilePath(model.getFilePath());
                    viewOjbect.setViewType(5);

                    String voiceResult = model.getContent();
                    if (!TextUtils.isEmpty(voiceResult)) {
                        String displayVoice = "";
                        // This uses the same second ranges as the self branch, but the padding
                        // comes after the number: 4 gives "4＂    ".
                        int second = Integer.parseInt(voiceResult);
                        displayVoice = displayVoice + second + "＂";
                        if (second >= 0 && second < 3) {
                            displayVoice = displayVoice + " ";
                        } else if (second >= 3 && second < 5) {
                            displayVoice = displayVoice + "    ";
                        } else if (second >= 5 && second < 10) {
                            displayVoice = displayVoice + "         ";
                        } else {
                            displayVoice = displayVoice + "                ";
                        }
                        viewOjbect.setContent(displayVoice);
                    }
                    break;
                case file:
                    viewOjbect.setViewType(7);
                    viewOjbect.setFileName(model.getFileName());
                    viewOjbect.setDisplayFileName(ChatUtils.abbreviateFileName(model.getFileName()));
                    viewOjbect.setFileId(model.getFileId());
                    try {
                        viewOjbect.setFileSize(RequestSignUtils.formatSize(Long.parseLong(model.getFileSize())));
                        viewOjbect.setFileTypeRes(ChatUtils.getFileIconRes(model.getFileName()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (model.isLocalSend() && model.getUploadStatus() == Message.UploadStatus.success) {
                        viewOjbect.setFileStatus("已发送");
                        viewOjbect.setFileExist(true);
                        viewOjbect.setProgress(100);
                        viewOjbect.setFilePath(model.getFilePath());
                    } else if (model.getUploadStatus() == Message.UploadStatus.loading) {
                        viewOjbect.setFileStatus("发送中...");
                        viewOjbect.setFileExist(true);
                        viewOjbect.setProgress(0);
                        viewOjbect.setFilePath(model.getFilePath());
                    } else if (model.getDownStatus() == Message.DownStatus.success) {
                        viewOjbect.setFileStatus("已下载");
                        viewOjbect.setFileExist(true);
                        viewOjbect.setProgress(100);
                        viewOjbect.setFilePath(model.getFilePath());
                    } else if (model.getDownStatus() == Message.DownStatus.loading) {
                        viewOjbect.setFileStatus("下载中...");
                        viewOjbect.setFileExist(false);
                    } else {
                        viewOjbect.setFileStatus("未下载");
                        viewOjbect.setFileExist(false);
                    }
                    break;
            }
        }
        // A status not listed here leaves the status type as the view model sets it.
        switch (model.getStatus()) {
            case loading:
                viewOjbect.setStatusType(10);
                break;
            case success:
                viewOjbect.setStatusType(11);
                break;
            case fail:
                viewOjbect.setStatusType(12);
                break;
        }
        return viewOjbect;
    }

}
