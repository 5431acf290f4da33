/*
 * Restores the IM connection in two ways. reconnect runs a retry loop on its own thread with
 * growing delays. startMonitor watches MyApp.imPingReceived; once a 320-second window passes with
 * the flag still false, it marks sync off, posts a disconnected IMServiceEvent and starts
 * reconnect. Both coordinate through MyApp's static flags: syncEnabled ends the retry loop,
 * imPingReceived must turn true again within each window, and imReconnectStopped suppresses the
 * automatic retry. One instance is created lazily through the holder class.
 */
package com.velmemex.ehome.util;

import com.velmemex.ehome.api.message.MessageReceiver;
import com.velmemex.ehome.api.message2.ConnectionConfig;
import com.velmemex.ehome.api.message2.ImConnection;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.IMServiceResult;
import com.velmemex.ehome.event2.IMServiceEvent;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.then.manager.core.GEvent;

import org.greenrobot.eventbus.EventBus;

public class ImReconnector {

    /**
     * 单例创建对象
     */
    private static class InstanceHolder {

        /**
         * Created once, by class initialisation of the holder on the first getInstance call.
         */
        private static final ImReconnector INSTANCE = new ImReconnector();
    }

    public static ImReconnector getInstance() {
        return ImReconnector.InstanceHolder.INSTANCE;
    }

    private final String TAG="IMServiceUtils";
    /**
     * Set while a monitor thread is running, so further startMonitor calls return at once; the
     * thread clears it as it ends.
     */
    private boolean reconnecting = false;

    private ImReconnector(){

    }

    public void reconnect(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Holds the class lock for the whole loop, sleeps included, so a second reconnect
                // call's thread waits until the first loop ends. The inner block on the same lock
                // simply re-enters it.
                synchronized (ImReconnector.class) {
                    int reconnectionNumber=0;
                    while(true){
                        synchronized (ImReconnector.class) {
                            // The delays are milliseconds for Thread.sleep: attempts 1 to 3 wait
                            // 0, attempts 4 to 6 wait 20 s, attempts 7 to 9 wait 120 s, and
                            // attempt 10 onward waits 600 s.
                            reconnectionNumber++;
                            //重连接的间隔时间
                            long sleepSeconds=0l;
                            //1-3次，立即重连
                            if (reconnectionNumber <= 3){
                                sleepSeconds = 0l;
                            }
                            //4-6次，20秒
                            else if(reconnectionNumber > 3 && reconnectionNumber <= 6){
                                sleepSeconds = 1000 * 20;
                            }
                            //7-9次，120秒
                            else if(reconnectionNumber > 6 && reconnectionNumber <= 9){
                                sleepSeconds = 1000 * 120;
                            }
                            //9次以后，600秒
                            else {
                                sleepSeconds = 1000 * 60 * 10;
                            }
                            System.out.println("1------------- sleepSeconds = " + sleepSeconds);
                            System.out.println("1-------------------- reconnectionNumber = " + reconnectionNumber);
                            //第13次 起不再链接
                            boolean isReConnect = true;
                            // The count reaches 13 only after 12 attempts, so the loop makes at
                            // most 12 connection tries with 2220 s of sleep in total (60 + 360 +
                            // 1800).
                            if (reconnectionNumber == 13 ){
                                isReConnect = false;
                            }
                            //已经连接上时不再重新链接
                            if(MyApp.syncEnabled){
                                isReConnect = isReConnect && false;
                            }else{
                                isReConnect = isReConnect && true;
                            }
                            if(isReConnect){
                                try {
                                    // An interrupt is printed, and the attempt goes ahead at once.
                                    Thread.sleep(sleepSeconds);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // Rechecked after the sleep because sync may have come back while
                                // waiting. The old connection is dropped before a new one is
                                // configured.
                                if(!MyApp.syncEnabled){
                                    ImConnection.getInstance().disconnect();  //断开连接

                                    ConnectionConfig.setToken(HttpApiManager.CHAT_RECEIVE_ROUTER_SERVER_URL);
                                    //设置链接地址
                                    ConnectionConfig.setServerUrl(HttpApiManager.CHAT_URL);
                                    //注册消息接收器
                                    ImConnection.getInstance().registerReceiver(new MessageReceiver());
                                    try {
                                        String myLoginUserId = SystemSp.instance().getSystemInfo().getAccessTokenKey();
                                        String myLoginIMRouterToken = SystemSp.instance().getSystemInfo().getAccessToken();
                                        // Errors while reading the stored values or connecting are
                                        // printed, and the loop moves on to the next attempt.
                                        ImConnection.getInstance().
                                                connect("", myLoginUserId,  myLoginIMRouterToken);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    break;
                                }

                            }else{
                                break;
                            }
                        }
                    }
                }
            }
        }).start();

    }


    /**
     * 等待ping信息，超时仍未收到则发送断开事件并尝试重新连接
     */
    public void startMonitor() {
        if(!reconnecting){

            reconnecting=true;

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // If no ping has been recorded when the thread starts, the loop body never
                    // runs and the connection is declared lost at once.
                    while(MyApp.imPingReceived){

                        // Clears the flag, sleeps 320 s (5 min 20 s) and keeps looping only if the
                        // flag was set again during that window.
                        MyApp.imPingReceived = false;
                        try {
                            Thread.sleep(320000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if(!MyApp.imPingReceived){
                            break;
                        }

                    }

                    // Marks sync off before posting the code-1 disconnected event, so listeners
                    // see the state already changed.
                    MyApp.syncEnabled = false;
                    IMServiceEvent evt = new IMServiceEvent();
                    evt.setCode(1);
                    evt.setConnected(false);
                    evt.setUser(new IMServiceResult());

                    EventBus.getDefault().post(GEvent.Builder(evt));
                    // Since syncEnabled was just cleared, reconnect starts unless
                    // imReconnectStopped is set or another thread set syncEnabled again in
                    // between.
                    if(MyApp.imReconnectStopped || MyApp.syncEnabled){
                    }else{
                        System.out.println("1-------------- IM服务可能出现故障，尝试重连");
                        ImReconnector.getInstance().reconnect();
                    }
                    // Cleared last, so a new startMonitor call can start another monitor only
                    // after this one has posted its event and started any reconnect.
                    reconnecting=false;

                }
            }).start();

        }
    }

}
