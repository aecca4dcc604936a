/*
 * Requests an ad notification each time any broadcast reaches this receiver, logging first,
 * without checking the intent's action.
 */
package com.dorlelor.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.Leadbolt.AdController;

public class BootReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.e("Leadbolt Notification", "ad Loaded");
		AdController mycontroller = new AdController(context, "YOUR_LEADBOLT_APP_ID");
		mycontroller.loadNotification();
	}
}
