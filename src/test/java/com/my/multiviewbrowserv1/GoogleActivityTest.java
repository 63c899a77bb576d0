/*
 * Robolectric tests of the start screen, GoogleActivity, launched through the launch intent the
 * app declares. Each test drives the screen by clicking views, calling the WebView's clients by
 * hand or sending broadcasts. It then reads the result from Robolectric shadows of the WebView,
 * toasts, dialogs, popups and the download manager. Clicks are followed by idling the main looper,
 * so work that listeners posted has run before the asserts. The activity and webview are built
 * fresh in start for every test, so no state carries over.
 */
package com.my.multiviewbrowserv1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoogleActivityTest {
	
	private GoogleActivity activity;
	private WebView webview;
	
	// Starts the app as its launcher does.
	@Before
	public void start() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// This fails if the launcher entry points at any other activity.
		assertEquals(GoogleActivity.class.getName(), launch.getComponent().getClassName());
		// setup takes the activity through create, start and resume, so its views, clients and
		// listeners are in place.
		activity = Robolectric.buildActivity(GoogleActivity.class, launch).setup().get();
		webview = activity.findViewById(R.id.webview1);
	}
	
	private void click(View root, int id) {
		root.findViewById(id).performClick();
		// Idling runs whatever the click posted to the main thread before the caller checks the
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	// The shadow WebView fetches nothing: record the pages as if they had loaded.
	private void visitTwoPages() {
		// With two entries there is one page to go back to, and after one goBack there is none.
		// backWalksHistoryThenCloses relies on this.
		shadowOf(webview).pushEntryToHistory("https://www.google.com/");
		shadowOf(webview).pushEntryToHistory("https://www.google.com/search?q=q");
	}
	
	@Test
	public void startShowsGooglePage() {
		Toolbar toolbar = activity.findViewById(R.id._toolbar);
		assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
		assertEquals("https://www.google.com/", shadowOf(webview).getLastLoadedUrl());
		WebSettings settings = webview.getSettings();
		assertTrue(settings.getJavaScriptEnabled());
		// Built-in zoom on with the display controls off means pinch zoom without the on-screen
		// zoom buttons.
		assertTrue(settings.getBuiltInZoomControls());
		assertFalse(settings.getDisplayZoomControls());
		// LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it has expired, and goes to the
		// network only when nothing is cached.
		assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());
		assertEquals(View.GONE, activity.findViewById(R.id.progressbar1).getVisibility());
		assertTrue(activity.findViewById(R.id.edittext1).getBackground() instanceof GradientDrawable);
		View nav = activity.findViewById(R.id._nav_view);
		assertTrue(nav.findViewById(R.id.shareapp).getBackground() instanceof GradientDrawable);
		
		// The navigation icon starts the drawer sliding open.
		DrawerLayout drawer = activity.findViewById(R.id._drawer);
		// A one-element array lets the anonymous listener store a value the test reads later,
		// which a plain local int would not allow.
		int[] state = {DrawerLayout.STATE_IDLE};
		drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
			@Override
			public void onDrawerStateChanged(int newState) {
				state[0] = newState;
			}
		});
		// The Toolbar creates the navigation button itself with no id from the layout, so it is
		// found by type, and every ImageButton child is clicked.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
		// Settling rather than idle shows the click started the drawer moving; the slide is not
		// run to its end here.
		assertEquals(DrawerLayout.STATE_SETTLING, state[0]);
	}
	
	@Test
	public void searchLoadsEncodedQuery() {
		EditText field = activity.findViewById(R.id.edittext1);
		field.setText("a b&c");
		click(activity.getWindow().getDecorView(), R.id.imageview1);
		// The query is percent-encoded: "a b&c" becomes a%20b%26c, so the & cannot start a second
		// URL parameter.
		assertEquals("https://www.google.com/search?q=a%20b%26c", shadowOf(webview).getLastLoadedUrl());
		field.setText("");
		click(activity.getWindow().getDecorView(), R.id.imageview1);
		// An empty field still loads the search, with an empty q.
		assertEquals("https://www.google.com/search?q=", shadowOf(webview).getLastLoadedUrl());
	}
	
	@Test
	public void progressShowsWhilePageLoads() {
		ProgressBar progress = activity.findViewById(R.id.progressbar1);
		// No page events arrive on their own here, so the test calls the client's callbacks
		// directly, in the order a real load would fire them.
		shadowOf(webview).getWebViewClient().onPageStarted(webview, "https://www.google.com/", null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadowOf(webview).getWebViewClient().onPageFinished(webview, "https://www.google.com/");
		assertEquals(View.GONE, progress.getVisibility());
	}
	
	@Test
	public void pageMenuRowsActOnWebView() {
		visitTwoPages();
		click(activity.getWindow().getDecorView(), R.id.imageview2);
		// This is the latest popup in the whole application, so it must be the one that imageview2
		// just opened.
		PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		View pop = popup.getContentView();
		// Four rows are clicked. The asserts below only require that, among them, exactly one goes
		// back and exactly one goes forward.
		click(pop, R.id.linear2);
		click(pop, R.id.linear3);
		click(pop, R.id.linear4);
		click(pop, R.id.linear5);
		assertEquals(1, shadowOf(webview).getGoBackInvocations());
		assertEquals(1, shadowOf(webview).getGoForwardInvocations());
		
		// Cache and History each ask first, then clear and say so.
		confirm(pop, R.id.linear6, "Cache");
		assertTrue(shadowOf(webview).wasClearCacheCalled());
		confirm(pop, R.id.linear7, "History");
		assertTrue(shadowOf(webview).wasClearHistoryCalled());
	}
	
	/**
	 * With what = "Cache", the dialog must have title "Cache" and message "Clear Cache", and the
	 * toast after confirming must read "Cache Cleared".
	 */
	private void confirm(View pop, int row, String what) {
		click(pop, row);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(what, shadowOf(dialog).getTitle().toString());
		assertEquals("Clear " + what, shadowOf(dialog).getMessage().toString());
		// Only the positive button clears; the caller checks the clear call afterwards.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(what + " Cleared", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void downloadIsEnqueuedAndReportsCompletionOnce() {
		String url = "https://example.com/files/report.pdf";
		// The cookie is set for the download URL before the download starts, so the request can be
		// checked to carry it.
		CookieManager.getInstance().setCookie(url, "session=42");
		// The arguments are the URL, the user agent, the content disposition, the MIME type and a
		// length of 10.
		shadowOf(webview).getDownloadListener().onDownloadStart(url, "TestAgent", "attachment; filename=report.pdf", "application/pdf", 10);
		assertEquals("Downloading File....", ShadowToast.getTextOfLatestToast());
		
		ShadowDownloadManager manager = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
		assertEquals(1, manager.getRequestCount());
		ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(0));
		// The URL and the disposition both end in report.pdf, so this check does not tell which
		// one the title came from.
		assertEquals("report.pdf", request.getTitle().toString());
		// Only the end of the path is checked, because the root of external storage differs
		// between devices.
		assertTrue(request.getDestination().getPath().endsWith("/Download/report.pdf"));
		assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
		// The headers are compared through their string form, so these contains checks are what
		// tie User-Agent to the listener's agent and the cookie to the one set above.
		assertTrue(request.getRequestHeaders().toString().contains("User-Agent TestAgent"));
		assertTrue(request.getRequestHeaders().toString().contains("session=42"));
		
		// The completion broadcast carries the id of the request that was enqueued, just as the
		// download manager would send it.
		Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.getId());
		activity.sendBroadcast(done);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Download Complete!", ShadowToast.getTextOfLatestToast());
		activity.sendBroadcast(done);
		shadowOf(Looper.getMainLooper()).idle();
		// The second, identical broadcast must add no toast: two in all, "Downloading File...."
		// and one "Download Complete!".
		assertEquals(2, ShadowToast.shownToastCount());
	}
	
	@Test
	public void backWalksHistoryThenCloses() {
		visitTwoPages();
		activity.onBackPressed();
		// The first back press stays on the screen and steps back in history.
		assertEquals(1, shadowOf(webview).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		// With no history left, the second back press finishes the activity.
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void drawerRowsOpenTheirScreens() {
		View nav = activity.findViewById(R.id._nav_view);
		int[] rows = {R.id.autoref, R.id.mb2, R.id.mb4, R.id.mb10, R.id.mb20, R.id.mb30, R.id.google, R.id.googletrans, R.id.wikipedia};
		// screens[i] is the screen that rows[i] must open; the google row opens GoogleActivity
		// again.
		Class<?>[] screens = {HomeActivity.class, Tab2Activity.class, Tab4Activity.class, Tab10Activity.class, Tab20Activity.class, Tab30Activity.class, GoogleActivity.class, GoogletransActivity.class, WikipediaActivity.class};
		for (int i = 0; i < rows.length; i++) {
			click(nav, rows[i]);
			// getNextStartedActivity removes the intent it returns, so each pass reads the intent
			// that its own click started.
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}
	
	@Test
	public void shareAppCopiesPackageAndOpensChooser() {
		View nav = activity.findViewById(R.id._nav_view);
		click(nav, R.id.shareapp);
		File copy = new File(activity.getExternalCacheDir(), "ExtractedApk/export.apk");
		// Equal lengths stand for a full copy; the bytes themselves are not compared.
		assertEquals(new File(activity.getApplicationInfo().sourceDir).length(), copy.length());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share app via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("*/*", send.getType());
		// The chooser wraps an ACTION_SEND whose stream is a file Uri of the copy in the external
		// cache.
		assertEquals(Uri.fromFile(copy), send.getParcelableExtra(Intent.EXTRA_STREAM));
		
		// A package file that cannot be read shows the error instead of a chooser.
		activity.getApplicationInfo().sourceDir = "/missing/base.apk";
		click(nav, R.id.shareapp);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("FileNotFoundException"));
		// Null means no chooser was started after the failed copy.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
	
	@Test
	public void bannerIsPutIntoBanStripAfterOneSecond() throws InterruptedException {
		ViewGroup ban2 = activity.findViewById(R.id.ban2);
		// 1500 ms of real time passes the one-second delay with room to spare, and idle then runs
		// whatever the delay posted to the main thread.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ban2.getChildCount() > 0);
	}
	
	@Test
	public void fullScreenVideoShowsAndHides() {
		WebChromeClient client = shadowOf(webview).getWebChromeClient();
		assertNotNull(client.getDefaultVideoPoster());
		FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
		// The flags from before the video are kept so the test can check that hiding restores them
		// exactly.
		int flags = decor.getSystemUiVisibility();
		boolean[] hidden = {false};
		View video = new View(activity);
		client.onShowCustomView(video, () -> hidden[0] = true);
		// The video view goes straight into the decor view, above all of the screen's content.
		assertSame(decor, video.getParent());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertEquals(3846, decor.getSystemUiVisibility());
		
		// A second request while one is shown hides the shown one.
		client.onShowCustomView(new View(activity), () -> {});
		assertNull(video.getParent());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(flags, decor.getSystemUiVisibility());
		assertTrue(hidden[0]);
	}
	
	@Test
	public void helpersWorkAsWritten() {
		activity.showMessage("hi");
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
		SketchwareUtil.showMessage(activity, "there");
		assertEquals("there", ShadowToast.getTextOfLatestToast());
		float density = activity.getResources().getDisplayMetrics().density;
		// At density 2.0, 30 dp gives 60 pixels; 0.01 allows for float rounding.
		assertEquals(30 * density, activity.getDip(30), 0.01);
		assertEquals(30 * density, SketchwareUtil.getDip(activity, 30), 0.01);
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, activity.getDisplayWidthPixels());
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, activity.getDisplayHeightPixels());
		View edit = activity.findViewById(R.id.edittext1);
		int[] at = new int[2];
		edit.getLocationInWindow(at);
		// getLocationX and getLocationY must match the coordinates within the window, not the
		// screen.
		assertEquals(at[0], activity.getLocationX(edit));
		assertEquals(at[1], activity.getLocationY(edit));
		
		// Fifty draws check only the bounds; both 1 and 3 are allowed, so the range is inclusive
		// at both ends.
		for (int i = 0; i < 50; i++) {
			int r = activity.getRandom(1, 3);
			assertTrue(r >= 1 && r <= 3);
		}
		// A minimum above the maximum must throw rather than return a value.
		assertThrows(IllegalArgumentException.class, () -> activity.getRandom(5, 1));
		
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c", "d"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(1, true);
		list.setItemChecked(3, true);
		list.setItemChecked(3, false);
		// Rows 1 and 3 are checked, then 3 is unchecked, so only position 1 remains, returned as
		// the Double 1.0. A row that was unchecked again is left out.
		assertEquals(Arrays.asList(1.0), activity.getCheckedItemPositionsToArray(list));
	}
}
