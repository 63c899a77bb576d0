// Stand-in for the Unity Ads SDK's banners: no ad is fetched. loadBanner hands the listener a plain
// view that shows the placement's name.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

public class UnityBanners {
	
	private static IUnityBannerListener listener;
	
	public static void setBannerListener(IUnityBannerListener bannerListener) {
		listener = bannerListener;
	}
	
	public static void loadBanner(Activity activity, String placementId) {
		TextView banner = new TextView(activity);
		banner.setText("Ad: " + placementId);
		banner.setGravity(Gravity.CENTER);
		banner.setBackgroundColor(0xFFFFD54F);
		banner.setTextColor(0xFF212121);
		banner.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
		// The listener is called at once, on the caller's thread, and only onUnityBannerLoaded is
		// ever called. The real SDK loads the banner over the network, reports later, and can
		// report failure through onUnityBannerError. With no listener set, the view is dropped.
		if (listener != null) {
			listener.onUnityBannerLoaded(placementId, banner);
		}
	}
}
