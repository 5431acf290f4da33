/*
 * Parses a pushed JSON-array text and republishes its seventh element on the default EventBus. A
 * long value is split on ';' into an id and an operation, which travel in a RequestParams event. A
 * short value is posted twice, once as a KeyRequest tag and once as a GEvent-wrapped MessageEvent.
 * The router keeps no state apart from its eagerly created singleton.
 */
package com.velmemex.ehome.api.dispatch;

import android.text.TextUtils;

import com.velmemex.ehome.event.MessageEvent;
import com.velmemex.ehome.request.base.KeyRequest;
import com.velmemex.ehome.request.base.RequestParams;
import com.then.manager.core.GEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

 /**
  * 消息中心
  */
 public class MessageRouter {
     private static MessageRouter instance = new MessageRouter();
 
     private  MessageRouter() {
     }
 
     public static MessageRouter getInstance() {
         return instance;
     }

     public void dispatch(String text) {

         // Null or empty text is ignored. Text that is not an array, or an array with fewer than
         // seven elements, throws JSONException, which is only printed.
         if (!TextUtils.isEmpty(text)) {
             try {
                 JSONArray document = new JSONArray(text);
                 String msg = document.getString(6);
                 if (!TextUtils.isEmpty(msg)) {
                     //msg长度大于33时按";"拆分后推送
                     if (msg.length() > 33) {
                         String[] parts = msg.split(";");
                         // A long value with no ';' yields a single part and is dropped without
                         // any event.
                         if (parts.length < 2) {
                             return;
                         }
                         String messageId = parts[0];
                         String operate = parts[1];
                         RequestParams msgEvent = new RequestParams();
                         // Only the first two parts are used: the second becomes the sync key and
                         // the first the sync value. Any later parts are discarded.
                         msgEvent.setSyncKey(operate);
                         msgEvent.setSyncValue(messageId);
                         EventBus.getDefault().post(msgEvent);
                     } else {
                         //否则直接推送
                         KeyRequest keyEvent = new KeyRequest();
                         keyEvent.setSyncTag(msg);
                         EventBus.getDefault().post(keyEvent);

                         MessageEvent event = new MessageEvent();
                         event.setCode(21);
                         event.setSenderId(msg);
                         EventBus.getDefault().post(GEvent.Builder(event));
                     }
                 }

             } catch (JSONException e) {
                 e.printStackTrace();
             }
         }
     }
 }
