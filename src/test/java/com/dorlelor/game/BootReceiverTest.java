/*
 * Checks that a boot-completed broadcast triggers a notification ad request, seen through the
 * first entry under the Leadbolt Notification log tag.
 */
package com.dorlelor.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
	@Test
	public void bootRequestsNotification() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The broadcast is delivered on the main looper, so it must be idled before the log is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ad Loaded", ShadowLog.getLogsForTag("Leadbolt Notification").get(0).msg);
	}
}
