// Stand-in for the Unity Ads SDK, which no registry here serves: no ad service is reached.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
	
	/**
	 * Both flags are ignored here, while the real SDK uses testMode to serve test ads instead of
	 * live ones.
	 */
	public static void initialize(Activity activity, String unityGameId, boolean testMode, boolean enablePerPlacementLoad) {
		// There is no ad service to register the game id with.
	}
}
