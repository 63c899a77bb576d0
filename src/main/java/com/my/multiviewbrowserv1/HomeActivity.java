/*
 * Builds the single Google view through BrowserActivity, then schedules a task on a Timer thread
 * that posts each reload to the UI thread, where WebView calls must run.
 */
package com.my.multiviewbrowserv1;

import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

// Auto refresh: reloads the current page every 10 seconds until the screen closes.
public class HomeActivity extends BrowserActivity {
	
	private Timer _timer = new Timer();
	private TimerTask t;
	
	public HomeActivity() {
		super("https://www.google.com/", 1);
	}
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The task is created after super.onCreate, so webview1 is already set when the first run
		// comes 10000 ms later.
		t = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						webview1.reload();
					}
				});}};
		_timer.scheduleAtFixedRate(t, 10000, 10000);
	}
	
	@Override
	protected void onDestroy() {
		_timer.cancel();
		super.onDestroy();
	}
}
