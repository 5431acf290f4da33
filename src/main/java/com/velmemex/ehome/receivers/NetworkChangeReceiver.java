/*
 * Handles connectivity broadcasts by reading the active network from ConnectivityManager and
 * posting a NetworkChangeEvent on the default EventBus. When a network is available and a user id
 * is stored, it also starts a background thread to rebuild the IM connection. The rebuild runs
 * only while MyApp.syncEnabled is false, the same static flag AlarmReceiver clears. It
 * disconnects, sets the ConnectionConfig values, registers a fresh MessageReceiver and connects
 * with the stored token key and access token.
 */
package com.velmemex.ehome.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.velmemex.ehome.api.message.MessageReceiver;
import com.velmemex.ehome.api.message2.ConnectionConfig;
import com.velmemex.ehome.api.message2.ImConnection;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.NetworkChangeResult;
import com.velmemex.ehome.event2.NetworkChangeEvent;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.then.manager.core.GEvent;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * The lock is this receiver object, so threads started from the same instance run one at a
     * time; threads from different instances are not ordered by it.
     */
    private synchronized void reconnectChat(){
        Log.v("NetworkChangeReceiver","-----------------"+" NetworkChangeReceiver 进行断线重连"+ Thread.currentThread());
        // When the flag is true, the method only logs and leaves the current connection untouched.
        if(MyApp.syncEnabled){
            Log.v("NetworkChangeReceiver","-----------------"+" NetworkChangeReceiver IM链接成功"+ Thread.currentThread());
        }else{
            // The disconnect happens before the config is changed and a receiver is registered, so
            // the old session is closed before the new settings apply.
            ImConnection.getInstance().disconnect();
            ConnectionConfig.setToken(HttpApiManager.CHAT_RECEIVE_ROUTER_SERVER_URL);
            ConnectionConfig.setServerUrl(HttpApiManager.CHAT_URL);
            // A new MessageReceiver is registered on every reconnect.
            ImConnection.getInstance().registerReceiver(new MessageReceiver());
            try
            {
                // If reading the stored credentials throws, connect is never called, and the
                // exception is only printed.
                String tokenKey = SystemSp.instance().getSystemInfo().getAccessTokenKey();
                String accessToken = SystemSp.instance().getSystemInfo().getAccessToken();
                ImConnection.getInstance().connect("IM_APP_ID_PLACEHOLDER", tokenKey, accessToken);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every event carries code 1 and an empty NetworkChangeResult; only the available flag differs
     * between the two cases.
     */
    private void postNetworkState(boolean available)
    {
        NetworkChangeEvent network = new NetworkChangeEvent();
        network.setCode(1);
        network.setAvailable(available);
        network.setUser(new NetworkChangeResult());
        // The event is wrapped by GEvent.Builder, so subscribers on the default bus must take the
        // wrapped type.
        org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(network));
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		//获得ConnectivityManager对象
        ConnectivityManager connMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取ConnectivityManager对象对应的NetworkInfo对象
        //获取当前联网的网络信息
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // An available network posts true and may reconnect; a lost network posts false.
        if (networkInfo != null && networkInfo.isAvailable()) {
            // The availability event is posted before any reconnect thread starts.
            postNetworkState(true);
            Log.v("NetworkChangeReceive","-----------------"+"网络链接");
            // A reconnect is tried only when SystemSp holds a user id; with a null id, only the
            // event is posted.
            if(SystemSp.instance().getSystemInfo().getUserId() != null){
                // onReceive runs on the main thread unless the receiver was registered with a
                // handler, so the network work of reconnecting is moved to a new thread.
                new Thread(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        reconnectChat();
                    }
                }).start();
            }
        } else {
            // A lost network only posts false. No disconnect is requested here.
            postNetworkState(false);
        }
	}

}
