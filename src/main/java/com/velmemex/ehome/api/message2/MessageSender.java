/*
 * Sends single messages to the server, each as its own POST. A builder first checks its arguments
 * for null and size. It then forms the ehome-head-params header from ';'-joined fields, the
 * terminal id from ConnectionConfig and an uppercased SignUtil signature. postMessage sends the
 * body, URL-encoded, to ConnectionConfig.getServerUrl() and feeds each response line to the given
 * receiver. The file senders read a whole file into memory, Base64-encode it and pass the text on
 * as content. Nothing is kept between calls apart from the ConnectionConfig values read at send
 * time.
 */
package com.velmemex.ehome.api.message2;

import com.velmemex.ehome.api.sign.Base64Codec;
import com.velmemex.ehome.api.sign.SignUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;

 public class MessageSender {
 
     public MessageSender() {
     }
 
     /**
      * 生成带签名的消息头
      */
     private static String buildMessage(String title, String sendId,
                                        String from, String operate,
                                        String appkey) throws Exception {
         // Builds the header title;sendId;from;terminalId;SIGN; for sendMessage. operate is signed
         // but left out of the header because it travels as the body, and its UTF-8 form may be at
         // most 200 bytes.
         if (title == null || sendId == null || from == null || operate == null || appkey == null) {
             throw new Exception("Invalid argument");
         }
 
         if (exceedsLimit(operate)) {
             throw new Exception("Message too long");
         }
 
         // SignUtil signs the fields in this order, which differs from the header order, and the
         // result is uppercased before it is appended last.
         String[] params = new String[]{title, sendId, from,ConnectionConfig.getTerminalId(), operate};
 
         String amessage = SignUtil.sign(params, appkey);
         amessage = amessage.toUpperCase();

         StringBuilder messageParam = new StringBuilder();
         messageParam.append(title).append(";");
         messageParam.append(sendId).append(";");
         messageParam.append(from).append(";");
         messageParam.append(ConnectionConfig.getTerminalId()).append(";");
         messageParam.append(amessage).append(";");
 
         return messageParam.toString();
 
     }
 
     /**
      * 生成带签名的消息头
      */
     private static String buildExtendedMessage(String title, String sendId,
                                        String from, String operate, String content,
                                        String appkey) throws Exception {
         // Works like buildMessage but for content bodies: operate joins the header just before
         // the terminal id. The size limit is chosen from the second character of from and applied
         // to content.
         if (title == null || sendId == null || from == null || operate == null
                 || content == null || appkey == null) {
             throw new Exception("Invalid argument");
         }
 
         if (exceedsPayloadLimit(from, content)) {
             throw new Exception("Message too long");
         }
 
         // content is signed but only sent as the body, never placed in the header.
         String[] params = new String[]{title, sendId, from, operate,
                 ConnectionConfig.getTerminalId(), content};
 
         String message = SignUtil.sign(params, appkey);
         message = message.toUpperCase();

         StringBuilder messageParam = new StringBuilder();
         messageParam.append(title).append(";");
         messageParam.append(sendId).append(";");
         messageParam.append(from).append(";");
         messageParam.append(operate).append(";");
         messageParam.append(ConnectionConfig.getTerminalId()).append(";");
         messageParam.append(message).append(";");
 
         return messageParam.toString();
 
     }
 
     /**
      * 生成带签名的消息头
      */
     private static String buildFullMessage(String title, String sendId,
                                           String from, String to, String operate, String content,
                                           String appkey) throws Exception {
         // Adds to after from in both the signature and the header; otherwise the steps match
         // buildExtendedMessage.
         if (title == null || sendId == null || from == null || to == null
                 || operate == null || content == null || appkey == null) {
             throw new Exception("Invalid argument");
         }
 
         if (exceedsPayloadLimit(from, content)) {
             throw new Exception("Message too long");
         }
 
         String[] params = new String[]{title, sendId, from, to, operate,
                 ConnectionConfig.getTerminalId(), content};
 
         String message = SignUtil.sign(params, appkey);
         message = message.toUpperCase();

         StringBuilder messageParam = new StringBuilder();
         messageParam.append(title).append(";");
         messageParam.append(sendId).append(";");
         messageParam.append(from).append(";");
         messageParam.append(to).append(";");
         messageParam.append(operate).append(";");
         messageParam.append(ConnectionConfig.getTerminalId()).append(";");
         messageParam.append(message).append(";");
 
         return messageParam.toString();
 
     }
 
     /**
      * 发送消息
      *
      * @param msg      消息头参数
      * @param content  消息内容
      * @param receiver 发送结果分析receiver
      */
     private static void postMessage(String msg, String content,
                                     MessageReceiver receiver) throws Exception {
 
         // Posts one message with the built header and writes content URL-encoded as UTF-8; for
         // example "a b" is sent as "a+b". writeBytes keeps only the low byte of each char, but
         // URL-encoded text is plain ASCII, so no data is lost.
         HttpURLConnection connection = null;
         DataOutputStream out = null;
         BufferedReader reader = null;
         InputStreamReader streamReader = null;
         try {
             URL url = new URL(ConnectionConfig.getServerUrl());
             connection = (HttpURLConnection) url.openConnection();
 
             connection.setDoInput(true);
             connection.setDoOutput(true);
             connection.setUseCaches(false);
             connection.setRequestMethod("POST");
             connection.setRequestProperty("Content-Type",
                     "application/octet-stream");
             connection.setRequestProperty("ehome-head-params", msg);
 
             try {
                 out = new DataOutputStream(connection.getOutputStream());
                 out.writeBytes(URLEncoder.encode(content, "UTF-8"));
                 out.flush();
 
             } catch (Exception ex) {
                 throw ex;
             } finally {
                 if (out != null) {
                     out.close();
                 }
             }
 
             streamReader = new InputStreamReader(connection.getInputStream(),
                     Charset.forName("UTF-8"));
             reader = new BufferedReader(streamReader);
 
             String response;
             // Reads until the server closes the response. Each line of three or more characters
             // goes to the receiver whole, with its code prefix still attached, unlike
             // ImConnection's dispatch.
             while ((response = reader.readLine()) != null) {
                 if (response.length() < 3) {
                     continue;
                 }
                 String code = response.substring(0, 3);
                 String body = MessageUtils.stripPrefix(response);
                 if (receiver != null) {
                     receiver.receive(response);
                 } else {
                     System.out
                             .println("NOTICE : No match send callback class");
                     System.out.println("CODE : " + code);
                     System.out.println("BODY : " + body);
                 }
             }
         } catch (Exception ex) {
             throw ex;
         } finally {
             // Closing the BufferedReader also closes the streamReader it wraps.
             if (reader != null) {
                 reader.close();
             }
             if (connection != null) {
                 connection.disconnect();
             }
         }
     }
 
     /**
      * 发送文件，附件转换成base64字符串后作为消息内容发送
      */
     public static void sendFile(final String title, final String sendId, String from, String operate,
                                 final File file, final String appKey, final MessageReceiver receiver) throws Exception {
 
         // The buffer is sized by available() and then Base64-encoded, which grows it to about
         // four thirds. For example, a 540000-byte file becomes 720000 characters and fails the
         // 716800-byte limit even under a '1' or '2' sender.
         InputStream inputStream = null;
         byte[] data;
         try {
             inputStream = new FileInputStream(file);
             data = new byte[inputStream.available()];
             int offset = 0;
             int count;
             // Loops because one read may return fewer bytes than requested; it stops when the
             // buffer is full or at end of file.
             while (offset < data.length
                     && (count = inputStream.read(data, offset, data.length - offset)) != -1) {
                 offset += count;
             }
 
         } catch (IOException e) {
             throw e;
         } finally {
             if (inputStream != null) {
                 try {
                     inputStream.close();
                 } catch (IOException e) {
                     throw e;
                 }
             }
         }
 
         String content = Base64Codec.encode(data);
         MessageSender.sendMessageWithTerminal(title, sendId, from, operate, content, appKey, receiver);
     }
 
     /**
      * 发送消息
      */
     public static void sendMessage(final String title, final String sendId, String from, String operate,
                                    final String appKey, final MessageReceiver receiver) throws Exception {
         // operate serves as both the signed field and the body, so it is limited to 200 UTF-8
         // bytes.
         String msg = buildMessage(title, sendId, from, operate,
                 appKey);
         MessageSender.postMessage(msg, operate, receiver);
 
     }
 
     /**
      * 发送文件，附件转换成base64字符串后作为消息内容发送
      */
     public static void sendLargeFile(final String title, final String code, String from,final String to,
                                      String operate, final File file, final String appKey, final MessageReceiver receiver) throws Exception {
 
         // Reads the file the same way as sendFile, but sends through sendMessageWithExtra, adding
         // a to field; code fills the sendId slot.
         InputStream inputStream = null;
         byte[] data;
         try {
             inputStream = new FileInputStream(file);
             data = new byte[inputStream.available()];
             int offset = 0;
             int count;
             while (offset < data.length
                     && (count = inputStream.read(data, offset, data.length - offset)) != -1) {
                 offset += count;
             }
 
         } catch (IOException e) {
             throw e;
         } finally {
             if (inputStream != null) {
                 try {
                     inputStream.close();
                 } catch (IOException e) {
                     throw e;
                 }
             }
         }
 
         String content = Base64Codec.encode(data);
         MessageSender.sendMessageWithExtra(title, code, from,to, operate, content, appKey, receiver);
     }

     /**
      * 发送消息
      */
     public static void sendMessageWithTerminal(final String title, final String sendId, String from, String operate,
                              final String content, final String appKey, final MessageReceiver receiver) throws Exception {
         String msg = buildExtendedMessage(title, sendId, from, operate, content,
                 appKey);
         MessageSender.postMessage(msg, content, receiver);
 
     }
 
     /**
      * 发送消息
      */
     public static void sendMessageWithExtra(final String title, final String sendId, String from, String to ,
                                String operate, final String content, final String appKey, final MessageReceiver receiver) throws Exception{
         String msg = buildFullMessage(title, sendId, from, to ,operate, content, appKey);
         MessageSender.postMessage(msg, content, receiver);
 
     }
 
     /**
      * Measures UTF-8 bytes, not characters. For example, 70 Chinese characters take 210 bytes and
      * exceed the 200-byte limit even though 70 < 200.
      */
     private static boolean exceedsLimit(String param)
             throws UnsupportedEncodingException {
 
         byte[] buffer = param.getBytes("UTF-8");
         int maxParamLength = ConnectionConfig.getMaxParamLength();
         return buffer.length > maxParamLength;
     }
 
     /**
      * Picks the content limit from the second character of the first argument, which is from at
      * every call site. '0', '3' or the exact value "QS" allow 5120 bytes; '1' or '2' allow 716800
      * bytes; any other value always counts as too long. The argument needs at least two
      * characters, or charAt throws.
      */
     private static boolean exceedsPayloadLimit(String title, String content)
             throws UnsupportedEncodingException {
 
         if ('0' == title.charAt(1) || '3' == title.charAt(1)
                 || "QS".equals(title)) {
             byte[] buffer = content.getBytes("UTF-8");
             int maxParamLength = ConnectionConfig.getSmallPayloadLimit();
             return buffer.length > maxParamLength;
         }
 
         if ('1' == title.charAt(1) || '2' == title.charAt(1)) {
             byte[] buffer = content.getBytes("UTF-8");
             int maxParamLength = ConnectionConfig.getLargePayloadLimit();
             return buffer.length > maxParamLength;
         }
 
         return true;
     }
 }
