/*
 * Parses one raw message string from the server and routes it by fixed character positions.
 * Offsets 37–38 hold a type code. For strings over 135 characters, offsets 109–110 hold a channel
 * marker, and for PS or NT the quoted payload is cut out, stripped of backslashes and parsed as
 * JSON to find a header ("tn" or "uri"). Types Z0–Z3 post MessageEvents, NT, PS and QS go to their
 * dispatchers, and all else is turned into a Message. That Message is stored, filed as a service
 * or hub conversation, and published with a count record, plus a notification when the app is in
 * the background.
 */
package com.velmemex.ehome.api.message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.logging.core.Logger;
import com.velmemex.ehome.api.sync.LocalUriDispatcher;
import com.velmemex.ehome.api.sync.SyncDispatcher;
import com.velmemex.ehome.api.dispatch.MessageRouter;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.message.convert.MessageHubConverter;
import com.velmemex.ehome.message.convert.MessageJsonParser;
import com.velmemex.ehome.message.convert.MessageViewConverter;
import com.velmemex.ehome.message.convert.ServiceMessageConverter;
import com.velmemex.ehome.message.convert.SyncModelConverter;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.event2.NotificationEvent;
import com.velmemex.ehome.event.MessageEvent;
import com.velmemex.ehome.model.Message;
import com.velmemex.ehome.model.MessageCount;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.util.ForegroundTracker;
import com.velmemex.ehome.viewmodel.message.MessageHubViewModel;
import com.velmemex.ehome.viewmodel.message.MessageViewModel;
import com.velmemex.ehome.viewmodel.message.ServiceMessageViewModel;
import com.then.manager.core.GEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务器响应类。用来对接受到的消息进行解析，并对字符串进行转换。
 * 此类实现了 IMessageReceiver 接口。
 */
public class MessageReceiver implements com.velmemex.ehome.api.message2.MessageReceiver {
    /**
     * The converters are created once per receiver and reused for every message.
     */
    private MessageJsonParser messageConverter = new MessageJsonParser();
    private SyncModelConverter receiptConverter = new SyncModelConverter();
    private MessageHubConverter hubConverter = new MessageHubConverter();
    private MessageViewConverter messageViewConverter = new MessageViewConverter();
    private ServiceMessageConverter serviceConverter = new ServiceMessageConverter();

    @Override
    public String getMessageCode() {
        return "200";
    }




    @Override
    public void receive(String messageString) {
        System.out.println("message:" + messageString);
        String header = null;
        String bodyString = null;
        String pspn = null;
        // Needs a string of at least 39 characters; a shorter one throws
        // StringIndexOutOfBoundsException before any routing.
        String messageType = messageString.substring(37, 39);
        // Shorter strings leave pspn null, so they can only match the Z-type branches or the final
        // Message branch.
        if (messageString.length() > 135) {
            pspn = messageString.substring(109, 111);
            // The body starts three characters after the first quote at or after offset 132, and
            // ends before the last `"]`. For example, a quote at offset 140 starts the body at
            // 143.
            int start = messageString.indexOf("\"", 132);
            if (messageString.lastIndexOf("\"]") > 0) {
                bodyString = messageString.substring(start + 3, messageString.lastIndexOf("\"]"));
                if ("PS".equals(pspn) || "NT".equals(pspn)) {
                    // An empty PS or NT body ends processing with nothing dispatched, even for
                    // Z-type messages.
                    if (TextUtils.isEmpty(bodyString)) {
                        return;
                    }

                    if ("NT".equals(pspn)) {
                        // The escaped newline sequence becomes "[newline]" before all backslashes
                        // are stripped, so it is not lost. For example, `{\"uri\":\"a\"}` becomes
                        // `{"uri":"a"}`.
                        if (bodyString.contains("\\\\n")) {
                            bodyString = bodyString.replace("\\\\n", "[newline]");
                        }
                        if (bodyString.contains("\\")) {
                            bodyString = bodyString.replaceAll("\\\\", "");
                        }
                        try {
                            JSONObject jsonObject = JSON.parseObject(bodyString);
                            // A parse result without "uri" nulls both header and body; a parse
                            // exception nulls only the body. The NT dispatch below still runs with
                            // these nulls.
                            if (jsonObject != null && jsonObject.containsKey("uri")) {
                                header = jsonObject.getString("uri");
                            } else {
                                header = null;
                                bodyString = null;
                            }
                        } catch (Exception exception) {
                            bodyString = null;
                        }
                    } else {//pspn为PS
                        // PS bodies lose every backslash with no newline step, and their header is
                        // read from "tn" instead of "uri".
                        if (bodyString.contains("\\")) {
                            bodyString = bodyString.replaceAll("\\\\", "");
                        }
                        try {
                            JSONObject jsonObject = JSON.parseObject(bodyString);
                            if (jsonObject != null && jsonObject.containsKey("tn")) {
                                header = jsonObject.getString("tn");
                            } else {
                                header = null;
                                bodyString = null;
                            }
                        } catch (Exception exception) {
                            bodyString = null;
                        }
                    }
                }
            }
        }

        /**
         * 对不同的接受的消息进行分发操作。
         */
        if ("Z0".equals(messageType)) {
            MessageEvent event = new MessageEvent();
            event.setCode(10);
            // Z0 and Z2 pass the whole string as message content, while Z1 and Z3 pass it as the
            // read time.
            event.setMessageContent(messageString);
            EventBus.getDefault().post(GEvent.Builder(event));
        } else if ("Z2".equals(messageType)) {
            MessageEvent event = new MessageEvent();
            event.setCode(12);
            event.setMessageContent(messageString);
            EventBus.getDefault().post(GEvent.Builder(event));
        } else if ("Z1".equals(messageType)) {
            MessageEvent event = new MessageEvent();
            event.setCode(11);
            event.setReadTime(messageString);
            EventBus.getDefault().post(GEvent.Builder(event));
        } else if ("Z3".equals(messageType)) {
            MessageEvent event = new MessageEvent();
            event.setCode(13);
            event.setReadTime(messageString);
            EventBus.getDefault().post(GEvent.Builder(event));
        } else if ("NT".equals(pspn)) {
            Logger.log("head:" + header + "/nbody:" + bodyString);
            LocalUriDispatcher.getInstance().dispatch(header, bodyString);
            Logger.log("NT返回：" + header);
        } else if ("PS".equals(pspn)) {
            Logger.log("head:" + header + "/nbody:" + bodyString);
            SyncDispatcher.getInstance().dispatch(header, bodyString);
            Logger.log("Ps返回：" + header);
        } else if ("QS".equals(pspn)) {
            // QS payloads are not extracted above; the router gets the raw string.
            MessageRouter.getInstance().dispatch(messageString);
        } else {
            // If the converter returns null, the message is dropped with no event posted.
            Message message = messageConverter.convert(messageString, null);
            if (message == null) {
                return;
            }
            DbEvent event = new DbEvent(Message.class);
            event.setCode(1);
            event.setData(message);
            EventBus.getDefault().post(GEvent.Builder(event));

            /**
             * 判断消息会话类型
             */
            ServiceMessageViewModel serviceMessage = null;
            MessageHubViewModel hubViewModel = null;
            MessageCount messageCount = null;
            // A message counts as a service conversation when it is person-to-enterprise and
            // addressed to MyApp.pendingMessage, or enterprise-to-person and addressed to someone
            // other than the current user. Every other message goes to the hub.
            if (((message.getFromType() == Message.FromType.person_to_enterprise && message.getToId().equals(MyApp.pendingMessage))
                        || (message.getFromType() == Message.FromType.enterprise_to_person && !message.getToId().equals(MyApp.userId)))
                    ) {
                serviceMessage = serviceConverter.convert(message, null);
                DbEvent serviceEvent = new DbEvent(ServiceMessageViewModel.class);
                serviceEvent.setData(serviceMessage);
                serviceEvent.setCode(1);
                EventBus.getDefault().post(GEvent.Builder(serviceEvent));
                // Posted twice: once wrapped in a DbEvent for storage, and once bare for
                // subscribers of ServiceMessageViewModel.
                EventBus.getDefault().post(serviceMessage);

                messageCount = new MessageCount();
                messageCount.setReaded(false);
                messageCount.setSelfId(MyApp.userId);
                messageCount.setMessageId(message.getId());
                messageCount.setMessageKeyId(serviceMessage.getId());
                // Only the service branch records which service side is active; hub counts leave
                // it unset.
                messageCount.setSwitchService(MyApp.serviceSide);
            } else {
                hubViewModel = hubConverter.convert(message, null);
                DbEvent hubEvent = new DbEvent(MessageHubViewModel.class);
                hubEvent.setCode(1);
                hubEvent.setData(hubViewModel);
                EventBus.getDefault().post(GEvent.Builder(hubEvent));
                EventBus.getDefault().post(hubViewModel);

                // Both branches assign messageCount, so it is non-null after this if-else.
                messageCount = new MessageCount();
                messageCount.setReaded(false);
                messageCount.setSelfId(MyApp.userId);
                messageCount.setMessageId(message.getId());
                messageCount.setMessageKeyId(hubViewModel.getId());
            }

            MessageViewModel viewModel = null;
            // When ChatUtils.isMutualChat holds for sender and receiver, the chat view model is
            // posted and the count is marked read.
            if (ChatUtils.isMutualChat(message.getFromId(), message.getToId())) {
                viewModel = messageViewConverter.convert(message, null);
                messageCount.setReaded(true);
                EventBus.getDefault().post(viewModel);
            }

            //通知
            if (ForegroundTracker.getInstance().isBackground() && !message.isSelf()) {
                NotificationEvent event2 = new NotificationEvent();
                event2.setCode(1);
                EventBus.getDefault().post(GEvent.Builder(event2));
            }

            // The unread count is stored only when isMutualChat is false for this pair.
            if (!ChatUtils.isMutualChat(message.getFromId(), message.getToId()) && messageCount != null) {
                //保存消息计数
                DbEvent countEvent = new DbEvent(MessageCount.class);
                countEvent.setCode(1);
                countEvent.setData(messageCount);
                EventBus.getDefault().post(GEvent.Builder(countEvent));

            }
        }
    }
}
