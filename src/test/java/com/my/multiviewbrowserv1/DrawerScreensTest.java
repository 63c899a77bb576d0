/*
 * Robolectric tests that reach each BrowserActivity screen the way a user does. open taps a drawer
 * row on GoogleActivity, reads the intent that the tap started, and builds that screen from it.
 * views then checks that every browser view in linear1 has the same page, JavaScript and a
 * WebViewClient. Each test then checks the screen's own count or behavior.
 */
package com.my.multiviewbrowserv1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
	
	// Taps a drawer row on the start screen and starts the screen it asks for.
	private ActivityController<? extends Activity> open(int row) throws ClassNotFoundException {
		// setup runs create, start and resume, so the drawer rows and their click listeners exist
		// before the tap.
		GoogleActivity start = Robolectric.buildActivity(GoogleActivity.class).setup().get();
		start.findViewById(R.id._nav_view).findViewById(row).performClick();
		Intent intent = shadowOf(start).getNextStartedActivity();
		// The class comes from the started intent rather than being named in the test, so a row
		// that leads to the wrong screen fails in the URL or count checks.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup();
	}
	
	// Each browser view of the screen, checked to browse on its own at the given page.
	private LinearLayout views(Activity screen, String url) {
		LinearLayout views = screen.findViewById(R.id.linear1);
		// Thirty views of 400 dp each can only all be reached because linear1 sits in a scrolling
		// parent.
		assertTrue(views.getParent() instanceof ScrollView);
		for (int i = 0; i < views.getChildCount(); i++) {
			WebView view = (WebView) views.getChildAt(i);
			assertEquals(url, shadowOf(view).getLastLoadedUrl());
			assertTrue(view.getSettings().getJavaScriptEnabled());
			assertNotNull(shadowOf(view).getWebViewClient());
		}
		return views;
	}
	
	@Test
	public void autoRefreshReloadsUntilClosed() throws Exception {
		ActivityController<? extends Activity> home = open(R.id.autoref);
		WebView view = (WebView) views(home.get(), "https://www.google.com/").getChildAt(0);
		// The Timer runs on its own thread in real time, so the test really sleeps. 10500 ms
		// passes the first 10000 ms run, and idling the main looper then runs the reload it
		// posted.
		Thread.sleep(10500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shadowOf(view).getReloadInvocations());
		// After destroy the timer is cancelled, so another 10 seconds, past the 20000 ms mark,
		// must leave the count at 1.
		home.pause().stop().destroy();
		Thread.sleep(10000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shadowOf(view).getReloadInvocations());
	}
	
	@Test
	public void multiViewShowsItsCountOfBrowsers() throws Exception {
		int[] rows = {R.id.mb2, R.id.mb4, R.id.mb10, R.id.mb20, R.id.mb30};
		// counts[i] belongs to rows[i], so a new screen must be added to both arrays at the same
		// index.
		int[] counts = {2, 4, 10, 20, 30};
		for (int i = 0; i < rows.length; i++) {
			assertEquals(counts[i], views(open(rows[i]).get(), "https://www.google.com/").getChildCount());
		}
	}
	
	@Test
	public void googleTranslateShowsTranslatePage() throws Exception {
		assertEquals(1, views(open(R.id.googletrans).get(), "https://translate.google.com/").getChildCount());
	}
	
	@Test
	public void wikipediaShowsWikipediaPage() throws Exception {
		assertEquals(1, views(open(R.id.wikipedia).get(), "https://www.wikipedia.org/").getChildCount());
	}
}
