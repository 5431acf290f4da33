/*
 * Turns chat-related MessageEvents into IM sends, offline-message fetches, database writes and UI
 * updates, and passes its results on by posting to the default EventBus. The constructor registers
 * one process object per event code in the inherited eventProcessContainer. An outgoing send first
 * builds a local Message with a fresh localUUID, posts its view models, posts save events and only
 * then hands the payload to MessageSender. The reply callback parses a "code:msgId;readTime"
 * string and rewrites the stored row found by that localUUID. Offline sync takes two hops: a count
 * reply (code 10 or 12) is posted again as code 7 or 9, which requests each listed entry's
 * messages, and the message reply (code 11 or 13) is parsed, stored and shown. File upload and
 * download wrap their HTTP bodies with progress listeners, post progress on the event's ApiResult
 * and, from a worker thread, poll that same object until its data appears.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.json.core.JsonSerializer;
import com.velmemex.ehome.api.message2.MessageReceiver;
import com.velmemex.ehome.api.message2.MessageSender;
import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.api.req.progress.ProgressRequestBody;
import com.velmemex.ehome.api.req.progress.ProgressResponseBody;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event.MessageEvent;
import com.velmemex.ehome.event2.CacheKey;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.message.convert.MessageHubConverter;
import com.velmemex.ehome.message.convert.MessageJsonParser;
import com.velmemex.ehome.message.convert.MessageViewConverter;
import com.velmemex.ehome.message.convert.ServiceMessageConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.network.result.entity.FileDownResult;
import com.velmemex.ehome.network.result.entity.FileUploadResult;
import com.velmemex.ehome.network.result.entity.MessageHubListResult;
import com.velmemex.ehome.network.result.entity.MessageListResult;
import com.velmemex.ehome.network.result.entity.ServiceMessageListResult;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.velmemex.ehome.manager.MessageResendQueue;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.FileDown;
import com.velmemex.ehome.model.FileUpload;
import com.velmemex.ehome.model.Message;
import com.velmemex.ehome.model.MessageCount;
import com.velmemex.ehome.model.MessageStatus;
import com.velmemex.ehome.model.OfflineMsgCount;
import com.velmemex.ehome.request.file.DownFileRequest;
import com.velmemex.ehome.request.file.UploadFileRequest;
import com.velmemex.ehome.viewmodel.message.MessageHubViewModel;
import com.velmemex.ehome.viewmodel.message.MessageViewModel;
import com.velmemex.ehome.viewmodel.message.ServiceMessageViewModel;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.logging.core.Logger;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The save and update helpers below write nothing themselves: each builds a DbEvent and posts it
 * wrapped by GEvent.Builder, so the database work happens in whatever subscribes to those events.
 * The inner process classes share the dateFormat field, the context from BaseManager and these
 * helpers; only the three QS target classes are static.
 */
public class MessageManager extends BaseManager<MessageEvent> {

    /**
     * Formats the send time of local messages as 14 digits, year down to second, in the device's
     * default time zone.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Keys are MessageEvent codes and codes 3, 14, 15 and 19 are not registered here. Codes 7 and
     * 9 are registered below and are also posted again by the count-reply processes, so a count
     * reply leads to the message requests without any separate caller.
     */
    protected MessageManager(Context context) {
        super(context);
        eventProcessContainer.put(1, new SendTextMessageProcess());
        eventProcessContainer.put(2, new SendFileMessageProcess());
        eventProcessContainer.put(4, new SendEnTextMessageProcess());
        eventProcessContainer.put(5, new SendEnFileMessageProcess());

        // Codes 6 to 9 send requests to the IM server; their callbacks only print or log the
        // reply.
        eventProcessContainer.put(6, new OfflineMessageCountReqProcess());
        eventProcessContainer.put(7, new OfflineMessageReqProcess());
        eventProcessContainer.put(8, new EnOfflineMessageCountProcess());
        eventProcessContainer.put(9, new EnOfflineMessageProcess());

        // Codes 10 to 13 parse replies carried in the event: 10 and 12 post follow-up requests,
        // while 11 and 13 store and show messages.
        eventProcessContainer.put(10, new OfflineMessageCountRespProcess());
        eventProcessContainer.put(11, new OfflineMessageRespProcess());
        eventProcessContainer.put(12, new EnOfflineMessageCountRespProcess());
        eventProcessContainer.put(13, new EnOfflineMessageRespProcess());

        // Codes 16 and 18 upload a file over HTTP and then announce it over IM; code 17 downloads
        // a file for an existing message.
        eventProcessContainer.put(16, new IMFileUploadProcess());
        eventProcessContainer.put(17, new IMFileDownLoadProcess());
        eventProcessContainer.put(18, new EnIMFileUploadProcess());

        // Codes 20 and 22 send a code string to a target; code 21 clears the stored counts keyed
        // by the sender id.
        eventProcessContainer.put(20, new SendQSTargetProcess());
        eventProcessContainer.put(21, new QSTargetRespProcess());
        eventProcessContainer.put(22, new SendEnQSTargetProcess());
       // Built once, so every call to createLocalMessage formats with this one shared instance.
       dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    }

    /**
     * Builds the copy that is shown before the server answers. The argument receiverId becomes
     * toId and senderId becomes fromId; callers in this class pass the event's sender id as
     * receiverId and the current user id as senderId. content must not be null because its byte
     * length is taken; the file paths pass "" instead.
     */
    private  Message createLocalMessage(String content, String receiverId, String senderId, File file, Message.ContentType contentType, Message.FromType fromType) {
        Message localMsg = new Message();
        // id and localUUID are two separate random UUIDs; localUUID is the token that the reply
        // callbacks later pass to update(), which then replaces id with the server's msgId
        // followed by the user id.
        String uuid =  UUID.randomUUID().toString();
        localMsg.setId(uuid);
        localMsg.setLocalUUID(UUID.randomUUID().toString());
        localMsg.setSelfId(MyApp.userId);
        localMsg.setSelf(true);
        localMsg.setContent(content);
        // Only file messages fill path, size and name; size is the byte length written as a
        // decimal string, e.g. 2048 bytes gives "2048".
        if (file != null) {
            localMsg.setFilePath(file.getPath());
            localMsg.setFileSize("" + file.length());
            localMsg.setFileName(file.getName());
        }
        localMsg.setLocalSend(true);
        localMsg.setTime(dateFormat.format(new Date()));
        // Counts bytes in the platform default charset, which is UTF-8 on Android, so "ab" gives 2
        // while a single accented letter also gives 2.
        localMsg.setContentLength(content.getBytes().length);
        localMsg.setContentType(contentType);
        localMsg.setFromType(fromType);
        localMsg.setToId(receiverId);
        localMsg.setFromId(senderId);
        // Starts as loading; only a 200 reply handled by fireMessageStatusResp moves the stored
        // row to success.
        localMsg.setStatus(Message.Status.loading);
        // Records the value of MyApp.switchService at the moment the message is created.
        localMsg.setSwitchService(MyApp.switchService);
        return localMsg;
    }


    /**
     * Parses a reply of the form code:msgId;readTime. For "200:m7;t9", splitting on ':' gives
     * "200" and "m7;t9", then splitting on ';' gives msgId "m7" and readTime "t9". The row whose
     * localUUID equals token is then updated and response is posted with a MessageStatus built
     * from "m7", "t9", 1 and the token. An empty or null reply leaves code as "", so nothing
     * happens.
     */
    private void fireMessageStatusResp(String respParam, ApiResult response, String
            token, boolean isFile) {
        String msgId = "";
        String readTime = "";
        String code = "";
        if (!TextUtils.isEmpty(respParam)) {
            String msg = respParam;
            // A reply without ':' stays whole in p[0], so e.g. "500" becomes code "500" and is
            // ignored.
            String[] p = msg.split(":");
            code = p[0];
            // A 200 reply that lacks the ':' part or the ';' part makes p[1] or t[1] throw
            // ArrayIndexOutOfBoundsException from inside the MessageSender callback.
            if ("200".equals(code)) {
                String[] t = p[1].split(";");
                msgId = t[0];
                readTime = t[1];
            }
        }

        if ("200".equals(code)) {
            // isFile decides whether uploadStatus is also set to success; only the two HTTP
            // file-upload callbacks pass true.
            if (isFile) {
                update4FileMessage(token, msgId, readTime);
            } else {
                update(token, msgId, readTime);
            }

            // The caller's ApiResult is reused as the carrier for the status; the upload paths
            // pass the same FileUploadResult that they also post for progress.
            response.setData(new MessageStatus(msgId, readTime, 1, token));
            EventBus.getDefault().post(response);
        }
    }

    /**
     * Posts a code 1 DbEvent for Message that carries the single object; saveMessageHub and
     * saveServiceMessage below differ only in the class given to DbEvent.
     */
    private void saveMessage(Message message) {
        DbEvent dbEvent = new DbEvent(Message.class);
        dbEvent.setData(message);
        dbEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    private void saveMessageHub(MessageHubViewModel viewModel) {
        DbEvent dbEvent = new DbEvent(MessageHubViewModel.class);
        dbEvent.setData(viewModel);
        dbEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }


    private void saveServiceMessage(ServiceMessageViewModel viewModel) {
        DbEvent dbEvent = new DbEvent(ServiceMessageViewModel.class);
        dbEvent.setData(viewModel);
        dbEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * Finds the row by localUUID, the token made in createLocalMessage, and sets id to msgId
     * followed by MyApp.userId, e.g. "m7" and "u1" give "m7u1", so one server message saved by two
     * users gets two different ids. time takes the server's readTime.
     */
    private void update(String token, String msgId, String readTime) {
        Map values = new HashMap();
        values.put("id", msgId + MyApp.userId);
        values.put("time", readTime);
        values.put("status", Message.Status.success);
        DbEvent dbEvent = new DbEvent(Message.class);
        WhereBuilder wb = new WhereBuilder(Message.class);
        wb.equals("localUUID", token);
        dbEvent.setWhereBuilder(wb);
        dbEvent.setValues(values);
        // Code 12 carries a WhereBuilder and a value map, while updateMessage below uses code 11
        // with a column list.
        dbEvent.setCode(12);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * Same as update, plus uploadStatus success; only replies to the HTTP file uploads reach it,
     * because the SendFile processes pass isFile false.
     */
    private void update4FileMessage(String token, String msgId, String readTime) {
        Map values = new HashMap();
        values.put("id", msgId + MyApp.userId);
        values.put("time", readTime);
        values.put("status", Message.Status.success);
        values.put("uploadStatus", Message.UploadStatus.success);
        DbEvent dbEvent = new DbEvent(Message.class);
        WhereBuilder wb = new WhereBuilder(Message.class);
        wb.equals("localUUID", token);
        dbEvent.setWhereBuilder(wb);
        dbEvent.setValues(values);
        dbEvent.setCode(12);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * Posts the Message under code 11 and names only downStatus and filePath as columns; the
     * download process builds sparse Messages holding just id, filePath and downStatus for this
     * purpose.
     */
    private void updateMessage(Message message) {
        DbEvent dbEvent = new DbEvent(Message.class);
        dbEvent.setData(message);
        dbEvent.setColumns(new String[] {"downStatus", "filePath"});
        dbEvent.setCode(11);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }


    /**
     * Treats the event's sender id as a key: it posts a CacheKey for the key, then a code 9
     * DbEvent for the MessageCount rows whose messageKeyId is that key followed by the user id,
     * limited to the current user and switchService.
     */
    private static class QSTargetRespProcess implements IEventProcess<MessageEvent> {

        @Override
        public void processEvent(MessageEvent messageEvent) {
            String qrCode = messageEvent.getSenderId();

            WhereBuilder wb = new WhereBuilder(MessageCount.class);
            // Uses the same key-plus-user-id concatenation as update(); e.g. key "q3" with user
            // "u1" matches messageKeyId "q3u1".
            wb.equals("messageKeyId", qrCode + MyApp.userId).andEquals("selfId", MyApp.userId).andEquals("switchService", MyApp.switchService);

            CacheKey cacheKey = new CacheKey(qrCode);
            EventBus.getDefault().post(cacheKey);

            DbEvent dbEvent = new DbEvent(MessageCount.class);
            dbEvent.setWhereBuilder(wb);
            dbEvent.setCode(9);
            EventBus.getDefault().post(GEvent.Builder(dbEvent));
        }
    }

    /**
     * Sends the event's title string to the receiver as the message body, without creating, saving
     * or showing any local message. The reply is only logged, an exception is only printed, and
     * getMessageCode returns null here as in every MessageReceiver of this class.
     */
    private static class SendQSTargetProcess implements IEventProcess<MessageEvent> {

        @Override
        public void processEvent(MessageEvent messageEvent) {
            String targetId = messageEvent.getReceiverId();
            String sourceId = messageEvent.getSenderId();
            String qStringCode = messageEvent.getMessageTitle();

            try {
                MessageSender.sendMessageWithTerminal("YOUR_IM_APP_KEY", MyApp.deviceToken, targetId, sourceId, qStringCode, MyApp.loginName, new MessageReceiver() {
                    @Override
                    public void receive(String msg) {
                        Logger.log("msg:"+msg);
                    }

                    @Override
                    public String getMessageCode() {
                        return null;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Same send as SendQSTargetProcess, but through sendMessageWithExtra, which also carries
     * MyApp.enUserId between the target id and the source id.
     */
    private static class SendEnQSTargetProcess implements IEventProcess<MessageEvent> {

        @Override
        public void processEvent(MessageEvent messageEvent) {
            String targetId = messageEvent.getReceiverId();
            String sourceId = messageEvent.getSenderId();
            String qStringCode = messageEvent.getMessageTitle();

            // Logs the source id, the code string and the target id under one tag before sending.
            android.util.Log.d("SendEnQSTargetProcess", sourceId);
            android.util.Log.d("SendEnQSTargetProcess", qStringCode);
            android.util.Log.d("SendEnQSTargetProcess", targetId);
            try {
                MessageSender.sendMessageWithExtra("YOUR_IM_APP_KEY", MyApp.deviceToken,
                        targetId, MyApp.enUserId, sourceId, qStringCode, MyApp.loginName, new MessageReceiver() {
                            @Override
                            public void receive(String msg) {
                                Logger.log("msg:"+msg);
                            }

                            @Override
                            public String getMessageCode() {
                                return null;
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Text send for code 1. The local message is shown and saved before the network call. If the
     * send throws, the Message goes onto MessageResendQueue and its stored status stays loading. A
     * non-200 reply in receive changes nothing and does not queue the message.
     */
    private class SendTextMessageProcess implements IEventProcess<MessageEvent> {

        @Override
        public void processEvent(MessageEvent messageEvent) {
            final String senderRoom = messageEvent.getSenderId();
            String text = messageEvent.getMessageTitle();
            String title = text;
            final String targetId = messageEvent.getReceiverId();

            // The first character of the receiver id, together with the sender id, decides the
            // FromType; an empty receiver id throws StringIndexOutOfBoundsException before
            // anything is shown.
            Message.FromType fromType = ChatUtils.toFromType(targetId.substring(0,1), senderRoom);
            // The event's sender id becomes the local message's toId and the current user becomes
            // its fromId.
            final Message message = createLocalMessage(text, senderRoom, MyApp.userId, null, Message.ContentType.text, fromType);

            MessageViewModel vmodel = new MessageViewConverter().convert(message, null);
            MessageHubViewModel hubViewModel = new MessageHubConverter().convert(message, null);
            // The view models are posted before the save events, so subscribers receive the new
            // message ahead of the database requests.
            EventBus.getDefault().post(vmodel);
            EventBus.getDefault().post(hubViewModel);

            // Captured for the callback, which runs after this method has built the message and
            // must update the same row.
            final String localUUID = message.getLocalUUID();
            saveMessage(message);
            saveMessageHub(hubViewModel);

            // The event's ApiResult is reused as the status carrier that fireMessageStatusResp
            // posts.
            final ApiResult response = messageEvent.getSender();

            try {
                // The text is sent unchanged; the string handed to receive is what
                // fireMessageStatusResp parses.
                MessageSender.sendMessageWithTerminal("YOUR_IM_APP_KEY", MyApp.deviceToken, targetId, senderRoom, title , MyApp.loginName, new MessageReceiver() {
                    @Override
                    public void receive(String msg) {
                        Logger.log("msg:"+msg);
                        fireMessageStatusResp(msg, response, localUUID, false);
                    }

                    @Override
                    public String getMessageCode() {
                        return null;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                MessageResendQueue.getInstance().put(message);
            }
        }
    }

    /**
     * Code 4 variant of the text send. The sender is MyApp.enUserId, a ServiceMessageViewModel and
     * its table replace the hub ones, and sendMessageWithExtra also carries enUserId. An exception
     * from the send is only printed; the message is not put on the resend queue.
     */
    private class SendEnTextMessageProcess implements IEventProcess<MessageEvent> {

        @Override
        public void processEvent(MessageEvent messageEvent) {
            final String senderRoom = messageEvent.getSenderId();
            final String content = messageEvent.getMessageTitle();
            final String targetId = messageEvent.getReceiverId();

            Message.FromType fromType = ChatUtils.toFromType(targetId.substring(0,1), senderRoom);
            final Message message = createLocalMessage(content, senderRoom, MyApp.enUserId, null, Message.ContentType.text, fromType);

            MessageViewModel vmodel = new MessageViewConverter().convert(message, null);
            ServiceMessageViewModel serviceModel = new ServiceMessageConverter().convert(message, null);
            EventBus.getDefault().post(vmodel);
            EventBus.getDefault().post(serviceModel);

            final String localUUID = message.getLocalUUID();
            saveMessage(message);
            saveServiceMessage(serviceModel);

            final ApiResult response = messageEvent.getSender();

            try {
                MessageSender.sendMessageWithExtra("YOUR_IM_APP_KEY", MyApp.deviceToken, targetId, MyApp.enUserId, senderRoom, content , MyApp.loginName, new MessageReceiver() {
                    @Override
                    public void receive(String msg) {
                        fireMessageStatusResp(msg, response, localUUID, false);
                    }

                    @Override
                    public String getMessageCode() {
                        return null;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Code 2 send for voice and picture files, chosen by the last character of the receiver id.
     * '2' makes a voice message and anything else a picture; '1' also compresses the image and
     * records thumbnail dimensions. Example: "S2" gives voice with content set to the audio
     * duration, "S1" a compressed picture with width and height, and "S3" a picture that is
     * neither compressed nor sized.
     */
    private class SendFileMessageProcess implements IEventProcess<MessageEvent> {

        @Override
        public void processEvent(MessageEvent messageEvent) {
            final String senderRoom = messageEvent.getSenderId();
            final File uploadfile = messageEvent.getAttachmentFile();
            final String targetId = messageEvent.getReceiverId();

            ApiResult response = messageEvent.getSender();
            String content = "";

            // Only these four exact ids read an audio duration into content; another id ending in
            // '2', such as "X2", still makes a voice message but with empty content. A null
            // receiver id throws NullPointerException at this switch.
            switch (targetId) {
                case "S2":
                case "E2":
                case "12":
                case "02":
                    content = ChatUtils.getAudioDuration(uploadfile.getAbsolutePath());
                    break;
            }

            Message.FromType fromType = ChatUtils.toFromType(targetId.substring(0,1), senderRoom);

            Message mLocalMsg;
            if (targetId.endsWith("2")) {
                mLocalMsg = createLocalMessage(content, senderRoom, MyApp.userId, uploadfile, Message.ContentType.voice, fromType);
            } else {
                mLocalMsg = createLocalMessage(content, senderRoom, MyApp.userId, uploadfile, Message.ContentType.pic, fromType);
            }
            final String localUUID = mLocalMsg.getLocalUUID();
            File upload = uploadfile;
            // The compressed copy is both what gets uploaded and what filePath points to; fileSize
            // and fileName, set by createLocalMessage, still describe the original file.
            if(targetId.endsWith("1")) {
                upload = ChatUtils.compressUnderSize(uploadfile.getAbsolutePath());
                mLocalMsg.setFilePath(upload.getAbsolutePath());
                Bitmap bitmap = BitmapFactory.decodeFile(upload.getAbsolutePath());
                // The dimensions come from the decoded compressed image, with index 0 the width
                // and index 1 the height, and they use the manager's context.
                int[] size = ChatUtils.computeThumbnailSize(context, bitmap);
                int imgWidth = size[0];
                int imgHeight = size[1];
                mLocalMsg.setImageWidth(imgWidth);
                mLocalMsg.setImageHeight(imgHeight);
            }

            final Message message = mLocalMsg;

            MessageViewModel vmodel = new MessageViewConverter().convert(message, null);
            MessageHubViewModel hubViewModel = new MessageHubConverter().convert(message, null);

            // On this path the save events are posted before the view models, the reverse of the
            // text path.
            saveMessage(message);
            saveMessageHub(hubViewModel);

            EventBus.getDefault().post(vmodel);
            EventBus.getDefault().post(hubViewModel);

            try {
                // Uploads the file over the IM channel, compressed if it was compressed above. The
                // reply goes through fireMessageStatusResp with isFile false, so uploadStatus is
                // not touched, and an exception queues the message for resend.
                MessageSender.sendFile("YOUR_IM_APP_KEY", MyApp.deviceToken, targetId, senderRoom, upload , MyApp.loginName, new MessageReceiver() {
                    @Override
                    public void receive(String msg) {
                        fireMessageStatusResp(msg, response, localUUID, false);
                    }

                    @Override
                    public String getMessageCode() {
                        return null;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                MessageResendQueue.getInstance().put(message);
            }
        }
    }

    /**
     * Code 5 counterpart of SendFileMessageProcess with the same rules for type, duration and
     * compression. It sends as MyApp.enUserId through sendLargeFile and stores a service view
     * model, and a failure is only printed, not queued.
     */
    private class SendEnFileMessageProcess implements IEventProcess<MessageEvent> {

        @Override
        public void processEvent(MessageEvent messageEvent) {
            final String senderRoom = messageEvent.getSenderId();
            final File uploadfile = messageEvent.getAttachmentFile();
            String content = "";
            final String targetId = messageEvent.getReceiverId();

            ApiResult response = messageEvent.getSender();

            switch (targetId) {
                case "S2":
                case "E2":
                case "12":
                case "02":
                    content = ChatUtils.getAudioDuration(uploadfile.getAbsolutePath());
                    break;
            }

            Message.FromType fromType = ChatUtils.toFromType(targetId.substring(0,1), senderRoom);

            Message mLocalMsg;
            if (targetId.endsWith("2")) {
                mLocalMsg = createLocalMessage(content, senderRoom, MyApp.enUserId, uploadfile, Message.ContentType.voice, fromType);
            } else {
                mLocalMsg = createLocalMessage(content, senderRoom, MyApp.enUserId, uploadfile, Message.ContentType.pic, fromType);
            }
            final String localUUID = mLocalMsg.getLocalUUID();
            File upload = uploadfile;
            if(targetId.endsWith("1")) {
                upload = ChatUtils.compressUnderSize(uploadfile.getAbsolutePath());
                mLocalMsg.setFilePath(upload.getAbsolutePath());
                Bitmap bitmap = BitmapFactory.decodeFile(upload.getAbsolutePath());
                int[] size = ChatUtils.computeThumbnailSize(context, bitmap);
                int imgWidth = size[0];
                int imgHeight = size[1];
                mLocalMsg.setImageWidth(imgWidth);
                mLocalMsg.setImageHeight(imgHeight);
            }

            final Message message = mLocalMsg;

            MessageViewModel vmodel = new MessageViewConverter().convert(message, null);
            ServiceMessageViewModel serviceModel = new ServiceMessageConverter().convert(message, null);

            saveMessage(message);
            saveServiceMessage(serviceModel);

            EventBus.getDefault().post(vmodel);
            EventBus.getDefault().post(serviceModel);

            try {
                MessageSender.sendLargeFile("YOUR_IM_APP_KEY", MyApp.deviceToken, targetId, MyApp.enUserId, senderRoom, upload , MyApp.loginName, new MessageReceiver() {
                    @Override
                    public void receive(String msg) {
                        fireMessageStatusResp(msg, response, localUUID, false);
                    }

                    @Override
                    public String getMessageCode() {
                        return null;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Code 6 asks the IM server for offline counts by sending "Z0" with MyApp.clientId as the
     * body; none of the event's fields are read. The callback only prints the reply; counts are
     * parsed when a code 10 event reaches OfflineMessageCountRespProcess.
     */
    private class OfflineMessageCountReqProcess implements IEventProcess<MessageEvent> {
        @Override
        public void processEvent(MessageEvent messageEvent) {
            try {
                MessageSender.sendMessage("YOUR_IM_APP_KEY", MyApp.deviceToken, "Z0", MyApp.clientId, MyApp.loginName, new MessageReceiver() {
                    @Override
                    public void receive(String msg) {
                        System.out.println("message:"+msg);
                    }

                    @Override
                    public String getMessageCode() {
                        return null;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Code 8 sends the same request as "Z2", with a body that joins enUserId and clientId, each
     * followed by ';', e.g. "e1;c1;".
     */
    private class EnOfflineMessageCountProcess implements IEventProcess<MessageEvent> {
        @Override
        public void processEvent(MessageEvent messageEvent) {
            try {
                MessageSender.sendMessage("YOUR_IM_APP_KEY", MyApp.deviceToken, "Z2", MyApp.enUserId + ";" + MyApp.clientId + ";", MyApp.loginName, new MessageReceiver() {
                    @Override
                    public void receive(String msg) {
                        System.out.println("RequestEnOfflineMsgCount:"+msg);
                    }

                    @Override
                    public String getMessageCode() {
                        return null;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Code 7, posted by OfflineMessageCountRespProcess, sends one "Z1" request per
     * OfflineMsgCount. The body is the entry's ow, then clientId, each followed by ';', e.g. ow
     * "o5" with clientId "c1" gives "o5;c1;". A null list sends nothing.
     */
    private class OfflineMessageReqProcess implements IEventProcess<MessageEvent> {
        @Override
        public void processEvent(MessageEvent messageEvent) {
            List<OfflineMsgCount> msgCounts = messageEvent.getOfflineCounts();
            if (msgCounts != null) {
                // The try wraps the whole loop, so an exception on one entry skips every entry
                // after it.
                try {
                    for (OfflineMsgCount count : msgCounts) {
                        String ow = count.getOw();
                        String offlineMsgId = ow +";"+ MyApp.clientId + ";";
                        Logger.log("offlineMsgId:"+offlineMsgId);
                        MessageSender.sendMessage("YOUR_IM_APP_KEY", MyApp.deviceToken, "Z1", offlineMsgId, MyApp.loginName, new MessageReceiver() {
                            @Override
                            public void receive(String msg) {
                                System.out.println("message:"+msg);
                            }

                            @Override
                            public String getMessageCode() {
                                return null;
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Code 9, posted by EnOfflineMessageCountRespProcess, runs the same loop as "Z3" with enUserId
     * in front, e.g. "e1;o5;c1;".
     */
    private class EnOfflineMessageProcess implements IEventProcess<MessageEvent> {
        @Override
        public void processEvent(MessageEvent messageEvent) {
            List<OfflineMsgCount> msgCounts = messageEvent.getOfflineCounts();
            if (msgCounts != null) {
                try {
                    for (OfflineMsgCount count : msgCounts) {
                        String ow = count.getOw();
                        String offlineMsgId = MyApp.enUserId +";"+ ow +";"+ MyApp.clientId + ";";
                        MessageSender.sendMessage("YOUR_IM_APP_KEY", MyApp.deviceToken, "Z3", offlineMsgId, MyApp.loginName, new MessageReceiver() {
                            @Override
                            public void receive(String msg) {
                                System.out.println("message:"+msg);
                            }

                            @Override
                            public String getMessageCode() {
                                return null;
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Expects a JSON array whose element at index 3 is the list of offline counts. Any non-null
     * list, even "[]", leads to a code 7 event that requests each entry's messages; "[]" gives a
     * request loop with no iterations. Any failure, including a reply with fewer than four
     * elements, is caught and printed, and nothing is posted.
     */
    private class OfflineMessageCountRespProcess implements IEventProcess<MessageEvent> {
        @Override
        public void processEvent(MessageEvent messageEvent) {


            try {
                com.alibaba.fastjson.JSONArray arr = com.alibaba.fastjson.JSONArray.parseArray(messageEvent.getMessageContent());
                // The fourth element is first read as a string so that a null or empty value skips
                // the nested-array conversion.
                if (!TextUtils.isEmpty(arr.getString(3))) {
                    // The nested array is written back to text so that fastjson can bind each of
                    // its objects to an OfflineMsgCount by field name.
                    String str_offline = arr.getJSONArray(3).toJSONString();
                    if (!TextUtils.isEmpty(str_offline)) {
                        List<OfflineMsgCount> msgCount = com.alibaba.fastjson.JSONArray.parseArray(str_offline, OfflineMsgCount.class);
                            MessageEvent mEvent = new MessageEvent();
                            mEvent.setCode(7);
                            mEvent.setOfflineCounts(msgCount);
                            EventBus.getDefault().post(GEvent.Builder(mEvent));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Code 12 twin of OfflineMessageCountRespProcess. It parses element 3 of the JSON array reply
     * in the same way, but posts the follow-up as code 9, so EnOfflineMessageProcess sends the
     * requests. Any parse failure, including an array shorter than four elements, is printed and
     * posts nothing.
     */
    private class EnOfflineMessageCountRespProcess implements IEventProcess<MessageEvent> {
        @Override
        public void processEvent(MessageEvent messageEvent) {
            try {
                com.alibaba.fastjson.JSONArray arr = com.alibaba.fastjson.JSONArray.parseArray(messageEvent.getMessageContent());
                if (!TextUtils.isEmpty(arr.getString(3))) {
                    String str_offline = arr.getJSONArray(3).toJSONString();
                    if (!TextUtils.isEmpty(str_offline)) {
                        List<OfflineMsgCount> msgCount = com.alibaba.fastjson.JSONArray.parseArray(str_offline, OfflineMsgCount.class);
                            MessageEvent mEvent = new MessageEvent();
                            mEvent.setCode(9);
                            mEvent.setOfflineCounts(msgCount);
                            EventBus.getDefault().post(GEvent.Builder(mEvent));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Code 11 stores and shows a batch of messages. The JSON text is read from the event's
     * readTime field. Element 3 is an array of message arrays, each handed to MessageJsonParser as
     * its own JSON string, and entries it returns null for are dropped.
     */
    private class OfflineMessageRespProcess implements IEventProcess<MessageEvent> {
        @Override
        public void processEvent(MessageEvent messageEvent) {

            String jsonStr = messageEvent.getReadTime();
            List<Message> messages = new ArrayList<>();
            try {
                JSONArray json = new JSONArray(jsonStr);
                JSONArray jsonArr = json.getJSONArray(3);

                MessageJsonParser messageJsonParser = new MessageJsonParser();
                for (int i = 0; i < jsonArr.length(); i++) {
                    // Each inner array is turned back into text because MessageJsonParser.convert
                    // takes a JSON string.
                    Message parsed = messageJsonParser.convert(jsonArr.getJSONArray(i).toString(), null);
                    if (parsed != null) {
                        messages.add(parsed);
                    }
                }

                // The code 2 save is posted only if the whole array parsed, and it is posted even
                // when the list is empty.
                DbEvent dbEvent = new DbEvent(Message.class);
                dbEvent.setCode(2);
                dbEvent.setData(messages);
                EventBus.getDefault().post(GEvent.Builder(dbEvent));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // With no parsed message, nothing more is posted.
            if (messages.size() > 0) {

                List<MessageHubViewModel> hubViewModels = new ArrayList<>();
                List<MessageViewModel> viewModels = new ArrayList<>();
                List<MessageCount> messageCounts = new ArrayList<>();
                for (Message msg : messages) {
                    MessageViewModel vModel = new MessageViewConverter().convert(msg, null);
                    MessageHubViewModel hubViewModel = new MessageHubConverter().convert(msg, null);
                    viewModels.add(vModel);
                    hubViewModels.add(hubViewModel);
                    MessageCount msgCount = new MessageCount();
                    // A message counts as read when isMutualChat holds for its from and to ids,
                    // and as unread otherwise.
                    if (ChatUtils.isMutualChat(msg.getFromId(), msg.getToId())) {
                        msgCount.setReaded(true);
                    } else {
                        msgCount.setReaded(false);
                    }
                    // Count rows are tagged with the current user and MyApp.switchService.
                    msgCount.setSelfId(MyApp.userId);
                    msgCount.setSwitchService(MyApp.switchService);
                    msgCount.setMessageId(msg.getId());
                    // Each count is keyed by the id of the hub view model built from the same
                    // message.
                    msgCount.setMessageKeyId(hubViewModel.getId());
                    messageCounts.add(msgCount);
                }
                DbEvent dbCountEvent = new DbEvent(MessageCount.class);
                dbCountEvent.setCode(2);
                dbCountEvent.setData(messageCounts);
                EventBus.getDefault().post(GEvent.Builder(dbCountEvent));

                // The first message alone decides whether the whole viewModels list is posted. If
                // messages[0] is mutual and messages[1] is not, both are posted; if messages[0] is
                // not mutual, neither is posted.
                if (ChatUtils.isMutualChat(messages.get(0).getFromId(), messages.get(0).getToId())) {
                    MessageListResult listResult = new MessageListResult();
                    listResult.setData(viewModels);
                    EventBus.getDefault().post(listResult);
                }
                // The hub models are stored under code 2 and then posted as a list, whatever the
                // mutual-chat check decided.
                DbEvent dbHubEvent = new DbEvent(MessageHubViewModel.class);
                dbHubEvent.setCode(2);
                dbHubEvent.setData(hubViewModels);
                EventBus.getDefault().post(GEvent.Builder(dbHubEvent));

                MessageHubListResult hubListResult = new MessageHubListResult();
                hubListResult.setData(hubViewModels);
                EventBus.getDefault().post(hubListResult);
            }
        }
    }

    /**
     * Code 13 twin of OfflineMessageRespProcess, with the same parsing, partial-failure behaviour
     * and read rule. ServiceMessageViewModel rows and a ServiceMessageListResult take the place of
     * the hub ones.
     */
    private class EnOfflineMessageRespProcess implements IEventProcess<MessageEvent> {
        @Override
        public void processEvent(MessageEvent messageEvent) {

            String jsonStr = messageEvent.getReadTime();
            List<Message> messages = new ArrayList<>();
            try {
                JSONArray json = new JSONArray(jsonStr);
                JSONArray jsonArr = json.getJSONArray(3);

                MessageJsonParser messageJsonParser = new MessageJsonParser();
                for (int i = 0; i < jsonArr.length(); i++) {
                    Message parsed = messageJsonParser.convert(jsonArr.getJSONArray(i).toString(), null);
                    if (parsed != null) {
                        messages.add(parsed);
                    }
                }

                DbEvent dbEvent = new DbEvent(Message.class);
                dbEvent.setCode(2);
                dbEvent.setData(messages);
                EventBus.getDefault().post(GEvent.Builder(dbEvent));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (messages.size() > 0) {

                List<ServiceMessageViewModel> serviceMessageViewModels = new ArrayList<>();
                List<MessageViewModel> viewModels = new ArrayList<>();
                List<MessageCount> messageCounts = new ArrayList<>();
                for (Message msg : messages) {
                    MessageViewModel vModel = new MessageViewConverter().convert(msg, null);
                    ServiceMessageViewModel serviceModel = new ServiceMessageConverter().convert(msg, null);
                    viewModels.add(vModel);
                    serviceMessageViewModels.add(serviceModel);
                    MessageCount msgCount = new MessageCount();
                    if (ChatUtils.isMutualChat(msg.getFromId(), msg.getToId())) {
                        msgCount.setReaded(true);
                    } else {
                        msgCount.setReaded(false);
                    }
                    msgCount.setSelfId(MyApp.userId);
                    msgCount.setMessageId(msg.getId());
                    msgCount.setSwitchService(MyApp.switchService);
                    msgCount.setMessageKeyId(serviceModel.getId());
                    messageCounts.add(msgCount);
                }
                DbEvent dbCountEvent = new DbEvent(MessageCount.class);
                dbCountEvent.setCode(2);
                dbCountEvent.setData(messageCounts);
                EventBus.getDefault().post(GEvent.Builder(dbCountEvent));

                // As in the code 11 path, only the first message decides whether the list is
                // posted.
                if (ChatUtils.isMutualChat(messages.get(0).getFromId(), messages.get(0).getToId())) {
                    MessageListResult listResult = new MessageListResult();
                    listResult.setData(viewModels);
                    EventBus.getDefault().post(listResult);
                }
                DbEvent dbHubEvent = new DbEvent(ServiceMessageViewModel.class);
                dbHubEvent.setCode(2);
                dbHubEvent.setData(serviceMessageViewModels);
                EventBus.getDefault().post(GEvent.Builder(dbHubEvent));

                ServiceMessageListResult serviceMsgListResult = new ServiceMessageListResult();
                serviceMsgListResult.setData(serviceMessageViewModels);
                EventBus.getDefault().post(serviceMsgListResult);
            }
        }
    }

    /**
     * Code 16 uploads a file over HTTP and then announces it over IM. The local file message
     * starts with uploadStatus loading. The multipart body is wrapped in a ProgressRequestBody
     * whose listener reports progress and, once every byte is written, starts a thread that waits
     * for the upload result on the event's FileUploadResult and sends one IM message per receiver
     * it lists.
     */
    private class IMFileUploadProcess implements IEventProcess<MessageEvent> {
        @Override
        public void processEvent(final MessageEvent messageEvent) {
            final String senderRoom = messageEvent.getSenderId();
            final File uploadFile = messageEvent.getAttachmentFile();
            final String targetId = messageEvent.getReceiverId();

            // The request takes the file name from remark, the receivers from receiverIds and the
            // file hash from priority.
            UploadFileRequest requestParam = new UploadFileRequest(messageEvent.getSender());
            requestParam.setFileName(messageEvent.getRemark());
            requestParam.setReceivers(messageEvent.getReceiverIds());
            requestParam.setFileHash(messageEvent.getPriority());

            Message.FromType fromType = ChatUtils.toFromType(targetId.substring(0,1), senderRoom);
            final Message message = createLocalMessage("", senderRoom, MyApp.userId, uploadFile, Message.ContentType.file, fromType);
            message.setUploadStatus(Message.UploadStatus.loading);
            final String localUUID = message.getLocalUUID();

            MessageViewModel vmodel = new MessageViewConverter().convert(message, null);
            MessageHubViewModel hubViewModel = new MessageHubConverter().convert(message, null);

            // The view models are posted before the save events here, as on the text path.
            EventBus.getDefault().post(vmodel);
            EventBus.getDefault().post(hubViewModel);

            saveMessage(message);
            saveMessageHub(hubViewModel);
            // The listener refers to this same requestBody, and its contentLength() decides when
            // the upload counts as finished.
            final RequestBody requestBody = SecureBodyFactory.buildMultipartBody(uploadFile, requestParam, messageEvent.getRemark());

            ProgressRequestBody.UploadProgressListener uploadProgressListener = new ProgressRequestBody.UploadProgressListener() {
                @Override
                public void onProgress(long bytesWrite, long contentLength, int percent, String tag) {
                    // The event's sender must be a FileUploadResult or the cast throws
                    // ClassCastException; that one object carries the progress, the upload token
                    // and, later, the server's data.
                    final FileUploadResult response = (FileUploadResult)messageEvent.getSender();
                    response.setUploadToken(localUUID);
                    try {
                        // Each in-flight report posts progress 0 with total set to percent.
                        // Completion is recognised only when bytesWrite exactly equals
                        // contentLength(); if contentLength() returns -1, neither branch runs and
                        // nothing is posted.
                        if (bytesWrite < requestBody.contentLength()) {
                            response.setProgress(0);
                            response.setTotal(percent);
                            EventBus.getDefault().post(response);
                        } else if (bytesWrite == requestBody.contentLength()) {
                            // Polling in a new thread keeps the one-second sleeps out of the
                            // progress callback.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    FileUpload entity = response.getData();
                                    int retry = 0;
                                    // Checks getData() once a second for at most 10 tries, about
                                    // 10 seconds. If it is still null after that, no IM message is
                                    // sent and the local message stays loading.
                                    while (entity == null && retry < 10) {
                                        // An interrupt skips retry++, so it does not use up one of
                                        // the 10 tries.
                                        try {
                                            Thread.sleep(1000);
                                            retry ++;
                                            entity = response.getData();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (entity != null) {
                                        try {
                                            List<FileUpload.Receiver> receiver = entity.getReceiversMsg();

                                            // One IM message goes out per receiver entry, with
                                            // that entry serialised to JSON as the body; a null
                                            // receiver list throws inside the try, and nothing
                                            // further is sent.
                                            for (FileUpload.Receiver r : receiver) {
                                                String msgStr = new JsonSerializer().toJson(r);

                                                // Progress 1 marks the phase after the upload for
                                                // subscribers of response.
                                                response.setProgress(1);
                                                MessageSender.sendMessageWithTerminal("YOUR_IM_APP_KEY", MyApp.deviceToken, targetId, senderRoom, msgStr , MyApp.loginName, new MessageReceiver() {
                                                    @Override
                                                    public void receive(String msg) {
                                                        Logger.log("msg:"+msg);
                                                        // Each reply marks the in-memory message as
                                                        // uploaded, posts response again with the percent
                                                        // from the completing progress callback, and then
                                                        // lets fireMessageStatusResp update the stored row
                                                        // with isFile true; with several receivers this runs
                                                        // once per reply.
                                                        message.setUploadStatus(Message.UploadStatus.success);
                                                        response.setTotal(percent);
                                                        EventBus.getDefault().post(response);
                                                        fireMessageStatusResp(msg, response, localUUID, true);
                                                    }

                                                    @Override
                                                    public String getMessageCode() {
                                                        return null;
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }).start();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            };

            // The request metadata is encrypted as JSON under the method name "ehome.im.file.add"
            // and sent alongside the body; the event's group id becomes the progress body's tag.
            String json = SecureBodyFactory.encryptJson("ehome.im.file.add", requestParam);
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, uploadProgressListener, messageEvent.getGroupId());


            // The Observable is only built here and not subscribed; it is posted inside a
            // RequestEvent together with the request and the method name.
            Observable<FileUpload> req = HttpApiManager.getInstance().getFileService(HttpService.class).upload(
                    json, progressRequestBody
            );
            RequestEvent requestEvent =  new RequestEvent(req, requestParam, "ehome.im.file.add" );
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Code 18 twin of IMFileUploadProcess, with the same request building, progress handling,
     * 10-try wait and announcement per receiver. The local message is sent as MyApp.enUserId and
     * stored and shown as a service view model, and each announcement goes through
     * sendMessageWithExtra.
     */
    private class EnIMFileUploadProcess implements IEventProcess<MessageEvent> {
        @Override
        public void processEvent(final MessageEvent messageEvent) {
            final File uploadFile = messageEvent.getAttachmentFile();
            final String senderRoom = messageEvent.getSenderId();
            final String targetId = messageEvent.getReceiverId();

            UploadFileRequest requestParam = new UploadFileRequest(messageEvent.getSender());
            requestParam.setFileName(messageEvent.getRemark());
            requestParam.setReceivers(messageEvent.getReceiverIds());
            requestParam.setFileHash(messageEvent.getPriority());

            Message.FromType fromType = ChatUtils.toFromType(targetId.substring(0,1), senderRoom);

            final Message message = createLocalMessage("", senderRoom, MyApp.enUserId, uploadFile, Message.ContentType.file, fromType);
            message.setUploadStatus(Message.UploadStatus.loading);
            final String localUUID = message.getLocalUUID();

            MessageViewModel vmodel = new MessageViewConverter().convert(message, null);
            ServiceMessageViewModel serviceMessageViewModel = new ServiceMessageConverter().convert(message, null);

            EventBus.getDefault().post(vmodel);
            EventBus.getDefault().post(serviceMessageViewModel);

            saveMessage(message);
            saveServiceMessage(serviceMessageViewModel);
            final RequestBody requestBody = SecureBodyFactory.buildMultipartBody(uploadFile, requestParam, messageEvent.getRemark());

            ProgressRequestBody.UploadProgressListener uploadProgressListener = new ProgressRequestBody.UploadProgressListener() {
                @Override
                public void onProgress(long bytesWrite, long contentLength, int percent, String tag) {
                    // Same cast requirement and carrier role as in IMFileUploadProcess.
                    final FileUploadResult response = (FileUploadResult)messageEvent.getSender();
                    response.setUploadToken(localUUID);
                    try {
                        if (bytesWrite < requestBody.contentLength()) {
                            response.setProgress(0);
                            response.setTotal(percent);
                            EventBus.getDefault().post(response);
                        } else if (bytesWrite == requestBody.contentLength()) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    FileUpload entity = response.getData();
                                    int retry = 0;
                                    while (entity == null && retry < 10) {
                                        try {
                                            Thread.sleep(1000);
                                            retry ++;
                                            entity = response.getData();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (entity != null) {
                                        try {
                                            List<FileUpload.Receiver> receiver = entity.getReceiversMsg();

                                            for (FileUpload.Receiver r : receiver) {
                                                String msgStr = new JsonSerializer().toJson(r);

                                                response.setProgress(1);
                                                // Unlike the code 16 path, this reply is not logged
                                                // before the status updates.
                                                MessageSender.sendMessageWithExtra("YOUR_IM_APP_KEY", MyApp.deviceToken, targetId, MyApp.enUserId, senderRoom, msgStr , MyApp.loginName, new MessageReceiver() {
                                                    @Override
                                                    public void receive(String msg) {
                                                        message.setUploadStatus(Message.UploadStatus.success);
                                                        response.setTotal(percent);
                                                        EventBus.getDefault().post(response);
                                                        fireMessageStatusResp(msg, response, localUUID, true);
                                                    }

                                                    @Override
                                                    public String getMessageCode() {
                                                        return null;
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }).start();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            };


            String json = SecureBodyFactory.encryptJson("ehome.im.file.add", requestParam);
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, uploadProgressListener, messageEvent.getGroupId());

            Observable<FileUpload> req = HttpApiManager.getInstance().getFileService(HttpService.class).upload(
                    json, progressRequestBody
            );
            RequestEvent requestEvent =  new RequestEvent(req, requestParam, "ehome.im.file.add" );
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Code 17 downloads a file for an existing message. The file id and tag come from the event's
     * messageType, the target from deptId and the message id from sentTime. Before the request,
     * that message is marked downStatus loading with an empty filePath. The progress listener
     * either posts a percent or, when done, waits for the result and records the downloaded path.
     */
    private class IMFileDownLoadProcess implements IEventProcess<MessageEvent> {
        @Override
        public void processEvent(final MessageEvent messageEvent) {
            // The event's sender becomes the request's ApiResult, and the listener later casts it
            // to FileDownResult.
            final DownFileRequest requestParam = new DownFileRequest(messageEvent.getSender());
            requestParam.setFileId(messageEvent.getMessageType());
            Logger.print("发送文件："+messageEvent.getDeptId());
            requestParam.setTargetId(messageEvent.getDeptId());
            requestParam.setTag(messageEvent.getMessageType());

            // sentTime is used here as the id of the message to mark as loading.
            final String messageId = messageEvent.getSentTime();
            ProgressResponseBody.DownloadProgressListener downloadProgressListener = new ProgressResponseBody.DownloadProgressListener() {
                @Override
                public void update(long bytesRead, long contentLength, boolean done, Object tag) {
                    final FileDownResult response = (FileDownResult)messageEvent.getSender();
                    // Percent is bytes read over total, e.g. 512 of 2048 gives 25. With
                    // contentLength 0 the double division gives NaN for 0 bytes, which casts to 0,
                    // or Infinity otherwise, which casts to Integer.MAX_VALUE; an unknown length
                    // of -1 gives a negative value.
                    int percent = (int)((double)bytesRead/(double) contentLength * 100);
                    // Completion is taken from done, not from the byte counts.
                    if (done){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The success update is keyed by response.getLocalPath(), while
                                // the loading update below is keyed by the event's sentTime; both
                                // reach the same message only when these two values match.
                                String key = response.getLocalPath();
                                FileDown entity = response.getData();
                                int count = 0;
                                // Waits up to 10 one-second tries for getData(); if it stays null,
                                // the message keeps downStatus loading and nothing is posted.
                                while (entity == null && count < 10) {
                                    try {
                                        Thread.sleep(1 * 1000);
                                        count++;
                                        entity = response.getData();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (entity != null) {
                                    // Progress 1 marks completion; response is posted after the
                                    // path update has been requested.
                                    response.setProgress(1);
                                    String filePath = entity.getFilePath();

                                    Message message = new Message();
                                    message.setId(key);
                                    message.setFilePath(filePath);
                                    message.setDownStatus(Message.DownStatus.success);

                                    updateMessage(message);
                                    EventBus.getDefault().post(response);
                                }
                            }
                        }).start();
                    }else {
                        // Each in-flight update posts progress 0 with total set to the computed
                        // percent.
                        response.setProgress(0);
                        response.setTotal(percent);
                        EventBus.getDefault().post(response);
                    }
                }
            };

            // Marks the message as loading and clears its filePath to "" before the request is
            // posted.
            Message message = new Message();
            message.setId(messageId);
            message.setFilePath("");
            message.setDownStatus(Message.DownStatus.loading);
            updateMessage(message);
            // The request metadata is encrypted under the method name "ehome.im.file.get".
            String json = SecureBodyFactory.encryptJson("ehome.im.file.get", requestParam);
            SecureBodyFactory.buildJsonBody(requestParam);

            // The progress listener is attached when the file service is built, keyed by the file
            // id. The Observable is only built here and posted in a RequestEvent that also carries
            // remark as its tag and code 2.
            Observable<ResponseBody> req = HttpApiManager.getInstance().getFileService(
                    HttpService.class, downloadProgressListener, requestParam.getFileId()
            ).download(requestParam.getFileId(), json);
            RequestEvent requestEvent =  new RequestEvent(req, requestParam, "ehome.im.file.get" );
            requestEvent.setRequestTag(messageEvent.getRemark());
            requestEvent.setCode(2);
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }
}
