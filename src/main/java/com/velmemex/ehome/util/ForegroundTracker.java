/*
 * Tracks whether the app's activities are in the foreground through activity lifecycle callbacks,
 * and drives the IM connection from those transitions. A resume cancels any pending background
 * check. The first resume after being in the background stops the timed reconnection and, unless
 * sync is already on, rebuilds the IM connection on a worker thread. A pause schedules a check 500
 * ms later that marks the app as background only if nothing resumed meanwhile, then starts the
 * timed reconnection. Activities titled LoginActivity or SelectCompanyActivity trigger neither
 * connection step.
 */
package com.velmemex.ehome.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.velmemex.ehome.api.message.MessageReceiver;
import com.velmemex.ehome.api.message2.ConnectionConfig;
import com.velmemex.ehome.api.message2.ImConnection;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.manager.TimingManager;
import com.velmemex.ehome.manager.common.http.HttpApiManager;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Set once by init; getInstance throws until then.
     */
    private static ForegroundTracker sInstance;
    public static final String TAG=ForegroundTracker.class.getName();

    private boolean foreground=false;
    private boolean paused=true;

    /**
     * new Handler() binds to the Looper of the thread that constructs the tracker, so init has to
     * run on a thread with a Looper, normally the main thread.
     */
    private Handler handler=new Handler();
    private Runnable pendingCheck;

    public static ForegroundTracker getInstance(){
        if(sInstance==null){
            throw new IllegalStateException("Foreground is not initialised - invoke " +
                    "at least once with parameterised init/get");
        }
        return sInstance;
    }

    /**
     * Registers the callbacks only on the first call; later calls ignore their application
     * argument and return the same instance.
     */
    public static ForegroundTracker init(Application application){
        if(sInstance==null){
            sInstance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    /**
     * Also true before the first resume, since foreground starts false.
     */
    public boolean isBackground(){
        return foreground == false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Captured before foreground is set, so the branch below runs only on a
        // background-to-foreground transition, not on every activity switch.
        boolean wasBackground = !foreground;
        foreground = true;
        // Cancels the pause check left by the previous activity. Switching from A to B pauses A
        // and resumes B within the 500 ms window, so the app never appears to leave the
        // foreground.
        if(pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);

        }

        if(wasBackground) {
            Log.i(TAG, "went foreground");

            final Activity activity2=activity;
            // Compares the activity title, not its class, against the two names.
            if(!(activity2.getTitle().equals("LoginActivity")||activity2.getTitle().equals("SelectCompanyActivity"))){
                Log.i(TAG, "went timely communication link");
                //停止定时重新连接服务器
                TimingManager.instance().cancelTiming();
                // Rebuilds the connection only when syncEnabled is false, dropping the old
                // connection first.
                if(!MyApp.syncEnabled){
                    ImConnection.getInstance().
                            disconnect();  //断开连接
                    Log.i(TAG, "went open the im");
                    // The work runs off the callback thread. connect is skipped when either stored
                    // value is empty, and any failure is printed.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ConnectionConfig.setToken(HttpApiManager.CHAT_RECEIVE_ROUTER_SERVER_URL);
                            //设置链接地址
                            ConnectionConfig.setServerUrl(HttpApiManager.CHAT_URL);
                            //注册消息接收器
                            ImConnection.getInstance().registerReceiver(new MessageReceiver());
                            try {
                                String myLoginUserId = SystemSp.instance().getSystemInfo().getAccessTokenKey();
                                String myLoginIMRouterToken = SystemSp.instance().getSystemInfo().getAccessToken();
                                if(!TextUtils.isEmpty(myLoginUserId) && !TextUtils.isEmpty(myLoginIMRouterToken)){
                                    ImConnection.getInstance().
                                            connect("", myLoginUserId,  myLoginIMRouterToken);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                }
            }
        }else{
            Log.i(TAG, "still foreground");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The delayed check reads paused; a resume in the meantime clears it and also removes the
        // check.
        paused = true;

        if(pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }
        // Posts a fresh check 500 ms later, replacing any earlier one, so only the last pause of a
        // burst decides.
        handler.postDelayed(pendingCheck = new Runnable(){
            @Override
            public void run() {
                // Both flags are required: foreground false means the app was already counted as
                // background, and paused false means an activity resumed after this post.
                if(foreground && paused) {
                    foreground = false;
                    Log.i(TAG, "went background");
                    // Uses the paused activity, so the title test applies to the activity the user
                    // just left.
                    final Activity activity2=activity;
                    if(!(activity2.getTitle().equals("LoginActivity")||activity2.getTitle().equals("SelectCompanyActivity"))){
                        Log.i(TAG, "went recalculate the time into the background");
                        //定时重新连接服务器 开启定时
                        TimingManager.instance().startTimingBreakLineReconnection();
                    }

                }
                else
                    Log.i(TAG, "still foreground");
            }
        }, 500);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
