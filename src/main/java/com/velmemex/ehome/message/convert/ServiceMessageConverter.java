/*
 * Builds a service-chat list entry from a Message exchanged between an enterprise and a person.
 * The sender type decides which id is the enterprise and which is the user, and whether the
 * current side counts as self. The entry key is built the same way in both directions. It also
 * sets a preview text and an unread-update flag, using the same rules as MessageHubConverter.
 */
package com.velmemex.ehome.message.convert;

import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Message;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.viewmodel.message.ServiceMessageViewModel;

public class ServiceMessageConverter implements Converter2<Message, ServiceMessageViewModel, Object> {

    @Override
    public ServiceMessageViewModel convert(Message model, Object extra) {
        ServiceMessageViewModel viewModel = new ServiceMessageViewModel();
        viewModel.setTime(model.getTime());
        viewModel.setPageTime(DateHelper.formatRelativeDate(model.getTime()));
        viewModel.setMsgId(model.getId());
        viewModel.setSelfId(MyApp.userId);
        // For enterprise_to_person the enterprise is the sender and the user is the receiver.
        // Every other sender type is read the opposite way, with the enterprise as the receiver.
        if (model.getFromType() == Message.FromType.enterprise_to_person) {
            viewModel.setUserId(model.getToId());
            // The key is always "enterprise;user", so both directions share one entry. A message
            // from E1 to U5 gives "E1;U5", and U5's reply to E1 also gives "E1;U5".
            viewModel.setId(model.getFromId() + ";" + model.getToId());
            viewModel.setEnId(model.getFromId());
            viewModel.setSelf(true);
        } else {
            viewModel.setUserId(model.getFromId());
            viewModel.setId(model.getToId() + ";" + model.getFromId());
            viewModel.setEnId(model.getToId());
            viewModel.setSelf(false);
        }
        String chatContent = null;
        switch (model.getContentType()) {
            case text:
                chatContent = model.getContent();
                break;
            case pic:
                chatContent = "[图片]";
                break;
            case voice:
                chatContent = "[语音]";
                break;
            case file:
                chatContent = "[文件]";
                break;
        }
        /**
         * 判断是不是双向聊天存在，如果存在不用更新未读数，否则更新
         */
        if (ChatUtils.isMutualChat(model.getFromId(), model.getToId())) {
            viewModel.setUpdateUnRead(false);
        } else {
            viewModel.setUpdateUnRead(true);
        }
        viewModel.setContent(chatContent);
        viewModel.setSwitchService(MyApp.serviceSide);
        return viewModel;
    }

}
