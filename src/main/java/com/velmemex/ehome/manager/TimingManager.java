/*
 * Schedules and cancels one wake-up alarm that broadcasts the "MYALARMRECEIVER" action two minutes
 * later. init must run first; start builds a PendingIntent once and reuses it, and cancelTiming
 * cancels it and drops it.
 */
package com.velmemex.ehome.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * 定时器管理器
 *
 */
public class TimingManager {
	private final String TAG = "TimingManager";
	private static final long TIME_ALARM = 2L;
	private Context ctx;
	private AlarmManager alarmManager;
	PendingIntent pendingIntent;

	private static class LazyHolder {
		private static final TimingManager INSTANCE = new TimingManager();
	}

	private TimingManager() {

	}

	public static TimingManager instance() {
		return LazyHolder.INSTANCE;
	}

	public void cancelTiming() {
		if (pendingIntent != null) {
			alarmManager.cancel(pendingIntent);
			pendingIntent = null;
		}
	}

	/**
	 * Only the first Context and AlarmManager are kept; later calls change nothing.
	 */
	public void init(Context context) {
		if (ctx == null) {
			ctx = context;
		}
		if (alarmManager == null) {
			alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		}
	}

	/**
	 * Schedules a reconnection broadcast TIME_ALARM minutes from now.
	 */
	public void startTimingBreakLineReconnection() {
		Intent intent = new Intent("MYALARMRECEIVER");
		if (pendingIntent == null) {
			pendingIntent = PendingIntent.getBroadcast(ctx, 0, intent, 0);
		}
		// 2 minutes becomes 2 * 60 * 1000 = 120000 ms past wall-clock time. Reusing the
		// PendingIntent makes a repeat call replace the pending alarm.
		long second = TIME_ALARM * 60 * 1000;
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + second, pendingIntent);
	}
}
