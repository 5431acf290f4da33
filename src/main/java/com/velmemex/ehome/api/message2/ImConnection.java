/*
 * Keeps one streaming HTTP session to the IM server and hands each incoming line to the
 * MessageReceiver registered for its three-character code. connect first posts a signed handshake
 * to the URL from ConnectionConfig.getToken() and expects a "200:" line with three ';' fields. It
 * then calls openSession, which expects a "300" line carrying the terminal id and afterwards
 * blocks in readLoop for the life of the session. The session connection and its readers are
 * fields shared with disconnect. Every outcome is reported through MyApp static flags and
 * IMServiceEvent posts on the default EventBus, so receivers and the context should be set before
 * connect.
 */
package com.velmemex.ehome.api.message2;

import android.content.Context;
import android.util.Log;

import com.common.network.NetworkUtils;
import com.velmemex.ehome.api.sign.SignUtil;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event.MessageEvent;
import com.velmemex.ehome.event2.IMServiceEvent;
import com.velmemex.ehome.response.IMServiceResult;
import com.velmemex.ehome.result.SimpleModel;
import com.velmemex.ehome.util.ImReconnector;
import com.then.manager.core.GEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

 public class ImConnection {
 
     private static final String TAG = ImConnection.class.getSimpleName();
 
     private static class Holder {
         private static final ImConnection instance = new ImConnection();
     }
 
     public static final ImConnection getInstance() {
         return Holder.instance;
     }
 
     /**
      * Read only when a session fails, and only to choose which log line explains the failure.
      */
     private Context context;
 
     /**
      * Maps a three-character message code to its receiver. readLoop looks up each line's code
      * here, so only receivers registered before a line arrives can see it.
      */
     private Map<String, MessageReceiver> receivers;
 
     /**
      * The session connection and its readers are used by openSession/readLoop and by disconnect,
      * which may run on another thread. For that reason connection is volatile and is copied to a
      * local before each null check.
      */
     private volatile HttpURLConnection connection;
     private BufferedReader reader;
     private InputStreamReader streamReader;
 
     /**
      * Performs the handshake POST with 20-second timeouts and returns only the first response
      * line, or null for an empty body. The header is userId;token;SIGN;, where SIGN is SignUtil's
      * signature of userId and token under appkey, uppercased. Any failure posts one disconnected
      * IMServiceEvent and is rethrown.
      */
     private String postAndReadLine(String title, String userId, String token, String appkey) throws Exception {
         // This local connection is separate from the session field, so disconnect() never touches
         // a handshake in progress.
         HttpURLConnection connection = null;
         // Set once the inner catch has posted the disconnected event, so the outer catch does not
         // post a second one for the same failure.
         boolean notified = false;
         try {
             URL url = new URL(title);
             connection = (HttpURLConnection) url.openConnection();
 
             // 超时设定成20秒
             connection.setReadTimeout(20 * 1000);
             connection.setConnectTimeout(20 * 1000);
 
             connection.setDoInput(true);
             connection.setDoOutput(true);
             connection.setUseCaches(false);
             connection.setRequestMethod("POST");
 
 
             //签名信息
             String[] params = new String[]{userId, token};
             String hashed = SignUtil.sign(params, appkey).toUpperCase();
 
             StringBuilder headParam = new StringBuilder();
             headParam.append(userId).append(";");
             headParam.append(token).append(";");
             headParam.append(hashed).append(";");
 
 
             connection.setRequestProperty("Content-Type", "application/octet-stream");
             connection.setRequestProperty("ehome-head-params", headParam.toString());
 
             InputStreamReader streamReader = null;
             BufferedReader reader = null;
             try {
                 streamReader = new InputStreamReader(connection.getInputStream(), Charset.forName("UTF-8"));
                 reader = new BufferedReader(streamReader);
                 return reader.readLine();
             } catch (Exception e) {
                 System.out.println("1-------------- 监听IM服务器 链接失败");
                 MyApp.syncEnabled = false;
                 IMServiceEvent event = new IMServiceEvent();
                 event.setCode(1);
                 event.setConnected(false);
                 event.setUser(new IMServiceResult());
                 org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(event));
                 notified = true;
                 throw e;
             } finally {
                 if (streamReader != null)
                     streamReader.close();
                 if (reader != null)
                     reader.close();
             }
         } catch (Exception e) {
             if (!notified) {
                 System.out.println("1-------------- 监听IM服务器 链接失败");
                 MyApp.syncEnabled = false;
                 IMServiceEvent event = new IMServiceEvent();
                 event.setCode(1);
                 event.setConnected(false);
                 event.setUser(new IMServiceResult());
                 org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(event));
             }
             throw e;
         } finally {
             if (connection != null)
                 connection.disconnect();
         }
     }
 
     /**
      * Opens the long-lived session POST and blocks the calling thread until the stream ends or
      * fails. The header is userId;token;connectId;ephemeralId; and carries no signature. Unlike
      * the handshake, this request sets no timeouts, so reads wait for as long as the server keeps
      * the stream open.
      */
     private void openSession(String title, String userId, String token, String connectId, String ephemeralId) throws Exception {
 
         MyApp.remindTimes = title;
         try {
             connection = (HttpURLConnection) new URL(title).openConnection();
 
             connection.setDoInput(true);
             connection.setDoOutput(true);
             connection.setUseCaches(false);
             connection.setRequestMethod("POST");
 
             StringBuilder headParam = new StringBuilder();
             headParam.append(userId).append(";");
             headParam.append(token).append(";");
             headParam.append(connectId).append(";");
             headParam.append(ephemeralId).append(";");
 
 
             connection.setRequestProperty("Content-Type", "application/octet-stream");
             connection.setRequestProperty("ehome-head-params", headParam.toString());
 
 
             streamReader = new InputStreamReader(connection.getInputStream(), Charset.forName("UTF-8"));
             reader = new BufferedReader(streamReader);
 
             // On success it posts a SimpleModel with code 1, a connected event and the catch-up
             // events, then starts the reconnect monitor and enters readLoop, all on the caller's
             // thread.
             if (readLoginResponse()) {
                 System.out.println("1-------------- 成功链接IM服务");
                 MyApp.syncEnabled = true;
                 MyApp.imReconnectStopped = false;
                 SimpleModel simpleModel = new SimpleModel();
                 simpleModel.setCode(1);
                 org.greenrobot.eventbus.EventBus.getDefault().post(simpleModel);
 
                 IMServiceEvent event = new IMServiceEvent();
                 event.setCode(1);
                 event.setConnected(true);
                 event.setUser(new IMServiceResult());
                 org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(event));

                 // Every connect (login, return, network) asks for the messages kept while away:
                 // the counts (MessageEvent 6, enterprise 8), whose replies fetch them.
                 for (int code : new int[]{6, 8}) {
                     MessageEvent catchUp = new MessageEvent();
                     catchUp.setCode(code);
                     org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(catchUp));
                 }
 
                 // Marks activity at login, the same way readLoop does for each dispatched line.
                 MyApp.imPingReceived = true;
 
                 ImReconnector.getInstance().startMonitor();
 
                 //循环读取消息
                 readLoop();
             } else {
                 System.out.println("1-------------- 链接IM服务失败");
                 MyApp.syncEnabled = false;
                 IMServiceEvent event = new IMServiceEvent();
                 event.setCode(1);
                 event.setConnected(false);
                 event.setUser(new IMServiceResult());
                 org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(event));
             }
         } catch (final Throwable e) {
             System.out.println("1-------------- 断开IM服务");
             MyApp.syncEnabled = false;
             if (!NetworkUtils.isNetworkAvailable(context)) {
                 System.out.println("1-------------- 无网络异常退出");
             } else if (MyApp.autoSync) {
                 System.out.println("1-------------- 正常退出");
             }
 
             IMServiceEvent event = new IMServiceEvent();
             event.setCode(1);
             event.setConnected(false);
             event.setUser(new IMServiceResult());
             org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(event));
             throw e;
 
         } finally {
             try {
                 if (streamReader != null)
                     streamReader.close();
 
                 if (reader != null)
                     reader.close();
             } catch (Exception e) {
                 throw e;
             }
             // Reads the volatile field once, so a concurrent disconnect() that nulls it cannot
             // cause a null dereference between the check and the use.
             HttpURLConnection current = connection;
             if (current != null) {
                 current.disconnect();
                 connection = null;
             }
         }
     }
 
     /**
      * Returns the parts only when there are exactly three. For example "a;b;c;" qualifies,
      * because split drops trailing empty strings, but "a;b" and "a;b;c;d" give null.
      */
     private String[] parseThreeParts(String response) {
         String[] parts = response.split(";");
         if (parts.length != 3) {
             return null;
         } else {
             return parts;
         }
     }
 
     /**
      * Reads exactly one line and accepts it only when it starts with "300"; a null line, a line
      * under three characters, or any line containing "HTTP" is rejected. On success, the text
      * after the four-character prefix becomes the terminal id that MessageSender puts in its
      * headers, and it is also copied to MyApp.pendingCode.
      */
     private boolean readLoginResponse() throws IOException {
         String response = reader.readLine();
         if (response == null) {
             return false;
         }
 
         if (response.length() < 3) {
             return false;
         }
 
         if (response.indexOf("HTTP") != -1) {
             return false;
         }
 
         String code = response.substring(0, 3);
 
         Log.v(TAG, "code = " + code);
 
         if ("300".equals(code)) {
 
             String terminalId = MessageUtils.stripPrefix(response);
 
             ConnectionConfig.setTerminalId(terminalId);
 
             System.out.println("TerminalId:" + ConnectionConfig.getTerminalId());
 
 
             MyApp.pendingCode = ConnectionConfig.getTerminalId();
             return true;
         } else {
             return false;
         }
     }
 
     /**
      * Dispatches each line by its first three characters, passing the text after the
      * four-character prefix to the matching receiver; lines under three characters or containing
      * "HTTP" are skipped. When the server closes the stream this method returns normally, and
      * openSession then only releases resources without posting a disconnected event.
      */
     private void readLoop() throws IOException {
         String response;
         while ((response = reader.readLine()) != null) {
 
             if (response.length() < 3) {
                 continue;
             }
 
             if (response.indexOf("HTTP") != -1) {
                 continue;
             }
 
             String code = response.substring(0, 3);
 
             String body = MessageUtils.stripPrefix(response);
 
             MessageReceiver receiver = receivers.get(code);
             // Set for every dispatched line, matched or not, so any server traffic counts as
             // activity.
             MyApp.imPingReceived = true;
             if (receiver != null) {
                 receiver.receive(body);
             } else {
                 System.out.println("1-------------- NOTICE : No match receive callback class");
                 System.out.println("1-------------- CODE : " + code);
                 System.out.println("1-------------- BODY : " + body);
             }
         }
     }
 
     private ImConnection() {
         this.context = null;
         this.receivers = new HashMap<>();
         this.connection = null;
         this.reader = null;
         this.streamReader = null;
     }
 
     /**
      * 设置配置环境
      */
     public void setContext(Context context) {
         // The first non-null context is kept, and later calls do not replace it.
         if (this.context == null)
             this.context = context;
     }
 
     /**
      * 注册消息接收器
      */
     public void registerReceiver(MessageReceiver receiver) {
         // A null receiver or a null code is ignored. A receiver for a code that is already
         // registered replaces the earlier one.
         if (receiver != null && receiver.getMessageCode() != null) {
             this.receivers.put(receiver.getMessageCode(), receiver);
         }
     }
 
     /**
      * 链接IM服务器
      */
     public void connect(String userId, String token, String appkey) throws Exception {
         // The handshake URL is the value stored through ConnectionConfig.setToken. The token
         // argument goes only into the signed header.
         String in = postAndReadLine(ConnectionConfig.getToken(), userId, token, appkey);
         // Any line containing "200:" anywhere is accepted. After its first four characters are
         // stripped, the rest must split into exactly three fields; otherwise connect returns
         // quietly and posts no event.
         if (in != null && in.indexOf("200:") != -1) {
             String code = MessageUtils.stripPrefix(in);
             String[] parts = parseThreeParts(code);
             if (parts != null) {
                 // By argument position, the first field becomes the session URL, and the second
                 // and third fill the connectId and ephemeralId header slots of openSession.
                 String connectId = parts[0];
                 String ephemeralId = parts[1];
                 String autoReconnect = parts[2];
                 //打开连接
                 this.openSession(connectId, userId, token, ephemeralId, autoReconnect);
             }
         } else {
             System.out.println("1-------------- IM服务器 链接失败");
             MyApp.syncEnabled = false;
 
             IMServiceEvent event = new IMServiceEvent();
             event.setCode(1);
             event.setConnected(false);
             event.setUser(new IMServiceResult());
             org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(event));
 
         }
     }
 
     /**
      * 关闭连接
      */
     public void disconnect() {
         // Records the stop for the reconnect logic; openSession clears this flag again on its
         // next successful login.
         MyApp.imReconnectStopped = true;
         HttpURLConnection current = connection;
         if (current != null) {
             current.disconnect();
             connection = null;
         }
         if (streamReader != null) {
             try {
                 streamReader.close();
             } catch (IOException e) {
                 e.printStackTrace();
             }
         }
 
         if (reader != null) {
             try {
                 reader.close();
             } catch (IOException e) {
                 e.printStackTrace();
             }
         }
 
         connection = null;
         reader = null;
         streamReader = null;
     }
 }
