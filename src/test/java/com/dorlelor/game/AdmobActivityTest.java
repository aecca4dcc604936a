/*
 * Robolectric tests that build AdmobActivity and inspect the view tree it installs under the
 * content view: a wrapper group whose first child holds the app-wall WebView and whose second
 * holds the banner WebView. Both helpers below depend on that child order. The tests check the
 * URLs those WebViews were asked to load, their visibility, and entries under the Leadbolt
 * Notification log tag.
 */
package com.dorlelor.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdmobActivityTest {
	private ViewGroup wrapper(AdmobActivity activity) {
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private String url(ViewGroup wrapper, int index) {
		// Reads the URL that Robolectric's shadow recorded for the WebView in the first slot of
		// the given container; nothing is rendered.
		return shadowOf((WebView) ((ViewGroup) wrapper.getChildAt(index)).getChildAt(0)).getLastLoadedUrl();
	}

	@Test
	public void startLoadsAppWallAndBannerForLocaleThenHidesAppWall() {
		// The default locale is process-wide and the banner URL ends with its language and
		// country, so US gives -EN-US/.
		Locale.setDefault(Locale.US);
		ViewGroup wrapper = wrapper(Robolectric.buildActivity(AdmobActivity.class).setup().get());
		assertEquals("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID", url(wrapper, 0));
		assertEquals(true, url(wrapper, 1).endsWith("-EN-US/"));
		assertEquals(View.GONE, wrapper.getChildAt(0).getVisibility());
		assertEquals("Request sent", ShadowLog.getLogsForTag("Leadbolt Notification").get(0).msg);

		// A locale with no country is expected to put ZZ in the country part, giving -EN-ZZ/.
		Locale.setDefault(new Locale("en"));
		wrapper = wrapper(Robolectric.buildActivity(AdmobActivity.class).setup().get());
		assertEquals(true, url(wrapper, 1).endsWith("-EN-ZZ/"));
	}

	@Test
	public void startWithoutNetworkAddsNoWebView() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, both containers should stay empty and no request should be
		// logged.
		shadowOf(manager).setActiveNetworkInfo(null);
		ViewGroup wrapper = wrapper(Robolectric.buildActivity(AdmobActivity.class).setup().get());
		assertEquals(0, ((ViewGroup) wrapper.getChildAt(0)).getChildCount());
		assertEquals(0, ((ViewGroup) wrapper.getChildAt(1)).getChildCount());
		assertEquals(0, ShadowLog.getLogsForTag("Leadbolt Notification").size());
	}

	@Test
	public void gameShowsAndHidesAppWallAndBanner() {
		AdmobActivity activity = Robolectric.buildActivity(AdmobActivity.class).setup().get();
		View appWall = wrapper(activity).getChildAt(0);
		View banner = wrapper(activity).getChildAt(1);
		activity.EnableAds();
		activity.DisableBannerAds();
		// Visibility is only checked after the main looper is drained, since the show and hide
		// calls may post their work there.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, appWall.getVisibility());
		assertEquals(View.GONE, banner.getVisibility());
		activity.DisableAds();
		activity.EnableBannerAds();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, appWall.getVisibility());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
