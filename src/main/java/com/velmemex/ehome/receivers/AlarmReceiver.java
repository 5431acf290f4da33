/*
 * On any broadcast it receives, clears MyApp.syncEnabled. NetworkChangeReceiver checks that flag
 * before reconnecting.
 */
package com.velmemex.ehome.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velmemex.ehome.application.MyApp;

public class AlarmReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		MyApp.syncEnabled = false;
	}
}
