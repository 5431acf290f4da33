/*
 * Builds one conversation-list entry from a single Message. It picks the conversation key (the
 * peer, or the group, dept or org id) and a short preview text, then maps the sender type to a
 * list entry type. It also flags whether the unread count should change and stamps the current
 * user id from MyApp. The id built from those values lets the list keep one entry per conversation
 * per logged-in user.
 */
package com.velmemex.ehome.message.convert;

import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Message;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.viewmodel.message.MessageHubViewModel;

public class MessageHubConverter implements Converter2<Message, MessageHubViewModel, Object> {

	@Override
	public MessageHubViewModel convert(Message model, Object extra) {
		MessageHubViewModel hubItem = new MessageHubViewModel();
		// The key is the other party: toId when the current user sent the message, fromId when it
		// was received. The sender-type switch below can still replace it.
		String messageId;

		/**
		 * 判断收到的消息是自己发送还是别人发送(true:自己发送)
		 */
		if (model.isSelf()) {
			messageId = model.getToId();
			hubItem.setSelf(true);
		} else {
			messageId = model.getFromId();
			hubItem.setSelf(false);
		}
		// Text keeps its body and pictures, voice and files get a bracketed placeholder. A content
		// type not listed leaves the preview null, and a null content type makes the switch throw
		// NullPointerException.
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
		switch (model.getFromType()) {
		case person:
			hubItem.setType(MessageHubViewModel.Type.message_person);
			break;
		case group:
			hubItem.setType(MessageHubViewModel.Type.message_group);
			// Group, dept and org messages are keyed by their target, whoever sent them. For
			// example, a received message from A to group G first sets the key to A, and this line
			// replaces it with G.
			messageId = model.getToId();
			break;
		case dept:
			hubItem.setType(MessageHubViewModel.Type.message_dept);
			messageId = model.getToId();
			break;
		case org:
			hubItem.setType(MessageHubViewModel.Type.message_org);
			messageId = model.getToId();
			break;
		case enterprise_to_person:
		case person_to_enterprise:
			hubItem.setType(MessageHubViewModel.Type.message_service);
			break;
		default:
			break;
		}
		/**
		 * 判断是不是双向聊天存在，如果存在不用更新未读数，否则更新
		 */
		if (ChatUtils.isMutualChat(model.getFromId(), model.getToId())) {
			hubItem.setUpdateUnRead(false);
		} else {
			hubItem.setUpdateUnRead(true);
		}
		hubItem.setSelfId(MyApp.userId);
		hubItem.setMessageHubId(messageId);
		// Appending the current user id keeps the same conversation apart across accounts on one
		// device: hub id "G1" with user "u7" gives "G1u7".
		hubItem.setId(messageId + MyApp.userId);
		hubItem.setTime(model.getTime());
		hubItem.setShowTime(DateHelper.formatRelativeDate(model.getTime()));
		hubItem.setContent(chatContent);
		hubItem.setFromId(model.getFromId());
		hubItem.setSwitchService(MyApp.serviceSide);
		return hubItem;
	}

}
