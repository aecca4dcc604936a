// Stand-in for the Leadbolt ad SDK (an ad service, not to be had): it shows no ad and logs the request.
package com.Leadbolt;

import android.content.Context;
import android.util.Log;

public class AdController {
	private final String appId;

	public AdController(Context context, String appId) {
		this.appId = appId;
	}

	public void loadNotification() {
		Log.i("AdController", "notification requested for " + appId);
	}
}
