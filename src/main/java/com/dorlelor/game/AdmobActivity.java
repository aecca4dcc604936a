/*
 * Overlays two ad areas on the Unity player screen: a panel holding an app-wall web view and a
 * banner web view pinned to the bottom. onCreate builds the overlay, then setupAds loads a
 * notification and both web views, but only when a network is active. Last, the panel is hidden.
 * The public Enable and Disable methods post message codes 0 to 3 to a handler bound to the thread
 * that built the activity, so other threads can toggle the views.
 */
package com.dorlelor.game;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Leadbolt.AdController;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Locale;

public class AdmobActivity extends UnityPlayerActivity {
	private RelativeLayout mainWrapper;
	private LinearLayout layout;
	private LinearLayout bannerAd;
	/**
	 * Maps message codes to visibility: 0 hides the panel, 1 shows it, 2 shows the banner, 3 hides
	 * it, and any other code is ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case 0:
				layout.setVisibility(View.GONE);
				break;
			case 1:
				layout.setVisibility(View.VISIBLE);
				break;
			case 2:
				bannerAd.setVisibility(View.VISIBLE);
				break;
			case 3:
				bannerAd.setVisibility(View.GONE);
				break;
			}
		};
	};  
	
	/** Called when the activity is first created. */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainWrapper = new RelativeLayout(this);
		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		bannerAd = new LinearLayout(this);
		bannerAd.setOrientation(LinearLayout.VERTICAL);
        bannerAd.setBackgroundColor(0xFFFFFF); //change number for color
        
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the banner to the bottom edge, while the panel gets default placement at the top
        // left.
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
         
        mainWrapper.addView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        mainWrapper.addView(bannerAd, rlParams);
        
        // Adds the overlay on top of the existing content view rather than replacing it.
        addContentView( mainWrapper, new ViewGroup.LayoutParams(  ViewGroup.LayoutParams.FILL_PARENT,  ViewGroup.LayoutParams.FILL_PARENT));
        
		setupAds();
		// Only the panel is hidden here, so the banner stays visible until DisableBannerAds is
		// called.
		DisableAds();
	}
	private void setWebpage()
	{
		WebView myWebView = new WebView(this);
		myWebView.getSettings().setJavaScriptEnabled(true);
		// When offline, the empty web view is still added, so the panel holds a blank view.
		if(isNetworkAvailable()) 
		{
			myWebView.loadUrl("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID");
		}
        layout.addView(myWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	private void setBannerAd()
	{
		WebView myBannerView = new WebView(this);
		myBannerView.getSettings().setJavaScriptEnabled(true);
		
		String language = Locale.getDefault().getLanguage();
		String country = Locale.getDefault().getCountry();
		// Empty locale parts become ZZ and both parts are upper-cased, so language en with no
		// country gives EN-ZZ in the path.
		if ((country == null) || (country.equals("")))
        {
        	country = "ZZ";
        }
		if ((language == null) || (language.equals("")))
        {
			language = "ZZ";
        }

		country=country.toUpperCase();
		language=language.toUpperCase();
		
		if(isNetworkAvailable()) 
		{
			myBannerView.loadUrl("http://banner-host.example/banner/Bottle_Bash-"+ language + "-" + country + "/");
		}
		bannerAd.addView(myBannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	private void setupAds()
	{
		// When offline, no ad views are created at all, and nothing retries later.
		if(isNetworkAvailable()) 
		{
			Log.e("Leadbolt Notification", "Request sent");
			AdController myNotification = new AdController(getApplicationContext(), "YOUR_LEADBOLT_APP_ID");  
			myNotification.loadNotification(); 
			setBannerAd();
			setWebpage();
		}
	}
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // Any active network counts, with no check that it is connected.
	    return activeNetworkInfo != null;
	}
	/**
	 * The change is applied later, when the handler processes the message.
	 */
	public void EnableAds()
	{
		handler.sendEmptyMessage(1);
	}
	public void DisableAds()
	{
		handler.sendEmptyMessage(0);
	}
	public void EnableBannerAds()
	{
		handler.sendEmptyMessage(2);
	}
	public void DisableBannerAds()
	{
		handler.sendEmptyMessage(3);
	}
}
