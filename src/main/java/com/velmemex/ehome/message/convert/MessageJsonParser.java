/*
 * Turns one raw message string into a Message model. The string must be a JSON array whose slots
 * are, in order, id, sender, receiver, a two-character type code, time, content length and
 * content. The type code and content are then resolved through ChatUtils into a sender type, a
 * content type and content fields. Picture messages also get thumbnail dimensions from the decoded
 * local file. Only a JSONException makes it return null; any other failure passes to the caller.
 */
package com.velmemex.ehome.message.convert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Message;
import com.velmemex.ehome.util.ChatUtils;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

public class MessageJsonParser implements Converter2<String, Message, Object> {
    @Override
    public Message convert(String strMessage, Object extra) {
        String messageId = "";
        String fromId = "";
        String toId = "";
        String type = "";
        String contentTypeCode = "";
        String content = "";
        String time = "";
        long contentLength = 0;
        // If parsing fails, no Message is built and null is returned.
        try {
            JSONArray jsonArray = new JSONArray(strMessage);
            messageId = jsonArray.getString(0);
            fromId = jsonArray.getString(1);
            toId = jsonArray.getString(2);
            String typeAndContentTypeCode = jsonArray.getString(3);
            // The first character of slot 3 is the sender type code and the second is the content
            // type code. A string shorter than two characters throws
            // StringIndexOutOfBoundsException, which the JSONException catch does not handle.
            type = typeAndContentTypeCode.substring(0, 1);
            contentTypeCode = typeAndContentTypeCode.substring(1, 2);
            time = jsonArray.getString(4);
            contentLength = jsonArray.getLong(5);
            content = jsonArray.getString(6);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        // isSelf comes only from ChatUtils.isSystemAccount(fromId). The converters use this flag
        // to choose between the self and other layouts and keys.
        boolean isSelf = ChatUtils.isSystemAccount(fromId);
        Message.ContentType contentType = ChatUtils.toContentType(contentTypeCode);
        Message.FromType fromType = ChatUtils.toFromType(type, toId);
        // For file messages the array holds name, file id and size at indexes 0 to 2. For any
        // other type, index 1 is a file path. Index 0 always becomes the content.
        String[] contentArray = ChatUtils.resolveContent(content, contentType, messageId);
        Message item = new Message();
        // Uses the same id rule as the conversation entries: message id plus current user id.
        item.setId(messageId + MyApp.userId);
        item.setFromId(fromId);
        item.setToId(toId);
        item.setLocalSend(false);
        item.setTime(time);
        item.setContent(contentArray[0]);

        if (contentType == Message.ContentType.file) {
            //如果是文件消息，将文件路径换成文件名，文件id，文件大小
            item.setFileName(contentArray[0]);
            item.setFileId(contentArray[1]);
            item.setFileSize(contentArray[2]);
            // A received file starts as fail, so MessageViewConverter falls through to its last
            // branch and shows it as not downloaded until a download changes the status.
            item.setDownStatus(Message.DownStatus.fail);
        } else {
            item.setFilePath(contentArray[1]);
        }
        item.setContentLength(contentLength);
        item.setContentType(contentType);
        if (contentType == Message.ContentType.pic) {
            /**
             * 如果是图片需要解析出图片宽高
             */
            Bitmap bitmap = BitmapFactory.decodeFile(item.getFilePath());
            if (bitmap != null) {
                int[] dimension = ChatUtils.computeThumbnailSize(MyApp.appContext, bitmap);
                item.setImageWidth(dimension[0]);
                item.setImageHeight(dimension[1]);
                // Only the computed dimensions are kept, so the bitmap is recycled right away to
                // release its pixel memory.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        item.setSelfId(MyApp.userId);
        item.setFromType(fromType);
        // A fresh random UUID is made on every parse, so parsing the same string twice gives two
        // different local UUIDs.
        item.setLocalUUID(UUID.randomUUID().toString());
        item.setSelf(isSelf);
        // Parsed messages always count as delivered, and MessageViewConverter maps this to status
        // type 11.
        item.setStatus(Message.Status.success);
        item.setSwitchService(MyApp.serviceSide);
        return item;

    }
}
