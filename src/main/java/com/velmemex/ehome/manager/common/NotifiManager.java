/*
 * Shows and cancels a single app notification under the fixed id MSG_NOTIFI_ID. Code 1 builds the
 * notification once, with a tap that opens MainActivity. On every event it then resets the
 * defaults from the stored sound setting and posts the notification. Code 2 cancels it, but only
 * if one has been built. The Notification object is cached, so later events reuse the text, time
 * and PendingIntent from the first event.
 */
package com.velmemex.ehome.manager.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.event2.NotificationEvent;
import com.velmemex.ehome.manager.SystemSp;
import com.then.manager.core.BaseManager;
import com.then.manager.core.IEventProcess;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotifiManager extends BaseManager<NotificationEvent>  {

    /**
     * Using one id means each notify replaces the earlier notification instead of adding another.
     */
    public static final int MSG_NOTIFI_ID = 2;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;

    private Notification notification = null;

    protected NotifiManager(Context context) {
        super(context);
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        eventProcessContainer.put(1, new NotifiMessageProcess());
        eventProcessContainer.put(2, new CancelNotifiMessageProcess());
    }

    private class NotifiMessageProcess implements IEventProcess<NotificationEvent> {

        @Override
        public void processEvent(NotificationEvent event) {

            Intent backIntent = new Intent(context, MainActivity.class);
            long when = System.currentTimeMillis();

            Date date = new Date();
            DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            // A 14-digit yyyyMMddHHmmss value is above Integer.MAX_VALUE, so the cast keeps only
            // its low 32 bits; the resulting intent is used only when the notification is first
            // built.
            int requestCode = (int) Long.parseLong(format.format(date));
            PendingIntent intent = PendingIntent.getActivity(context, requestCode, backIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            mBuilder = new NotificationCompat.Builder(context);

            // Built only on the first event; the message count in the text is fixed at 1.
            if (notification == null) {
                notification = mBuilder
                        .setWhen(System.currentTimeMillis())
                        .setContentIntent(intent)
                        .setLights(Color.BLUE, 100, 3000)
                        .setContentText("您有" + 1 + "条新消息")
                        .setContentTitle("示例应用提示")
                        .setWhen(when)
                        .setDefaults(32)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_ehome_logo)
                        .build();
            }
            // Defaults are reset before each post, so a change to the sound setting applies from
            // the next notification onward.
            initDefaults();
            mNotificationManager.notify(MSG_NOTIFI_ID, notification);
        }

        private void initDefaults() {
            // Clearing first discards the defaults applied at build time; lights are always on,
            // and sound is added only when the setting enables it.
            notification.defaults = 0;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            if (SystemSp.instance().getSystemInfo().isSound()) {
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_LIGHTS;
            } else {
                notification.defaults |= Notification.DEFAULT_LIGHTS;
            }
        }

    }

    private class CancelNotifiMessageProcess implements IEventProcess<NotificationEvent> {

        @Override
        public void processEvent(NotificationEvent event) {
            // Cancel is skipped until a notification has been built at least once.
            if (mNotificationManager != null && notification != null) {
                cancelMsg();
            }
        }
    }

    private void cancelMsg() {
        mNotificationManager.cancel(MSG_NOTIFI_ID);
    }

}
