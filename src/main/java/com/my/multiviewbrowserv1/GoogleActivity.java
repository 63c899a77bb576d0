/*
 * Runs a single-page browser screen that opens on the Google home page and runs a Google search
 * for the text typed in the field beside it. onCreate sets the layout. initialize binds the views
 * and wires listeners for the WebView, the overflow popup and the drawer's entries.
 * initializeLogic then styles the views, loads the first page and schedules the ad banner. Pages
 * that start a download hand it to the system DownloadManager, with one completion receiver per
 * download kept in a list that onDestroy unregisters. Full-screen video is handled by the inner
 * chrome client, which moves the video view into the window's decor view and switches orientation.
 */
package com.my.multiviewbrowserv1;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class GoogleActivity extends AppCompatActivity {
	
	/**
	 * A single Timer thread runs the delayed banner tasks. Its tasks run off the UI thread, which
	 * is why each one posts its work through runOnUiThread. onDestroy cancels it, which drops any
	 * task that has not run yet.
	 */
	private Timer _timer = new Timer();
	/**
	 * Holds the download receivers that are still registered, so onDestroy can unregister each
	 * one. Entries are added in onDownloadStart right after registerReceiver.
	 */
	private ArrayList<BroadcastReceiver> _receivers = new ArrayList<>();
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	private DrawerLayout _drawer;
	
	private LinearLayout linear1;
	private ProgressBar progressbar1;
	private WebView webview1;
	private LinearLayout ban2;
	private EditText edittext1;
	private ImageView imageview1;
	private ImageView imageview2;
	
	private LinearLayout _drawer_linear1;
	private LinearLayout _drawer_linear2;
	private LinearLayout _drawer_linear5;
	private ImageView _drawer_imageview1;
	private LinearLayout _drawer_linear3;
	private TextView _drawer_textview11;
	private ImageView _drawer_imageview2;
	private TextView _drawer_textview1;
	private ImageView _drawer_imageview3;
	private TextView _drawer_textview2;
	private ImageView _drawer_imageview4;
	private TextView _drawer_textview3;
	private ImageView _drawer_imageview5;
	private TextView _drawer_textview4;
	private ImageView _drawer_imageview6;
	private TextView _drawer_textview5;
	private ImageView _drawer_imageview7;
	private TextView _drawer_textview6;
	private ImageView _drawer_imageview8;
	private TextView _drawer_textview7;
	private ImageView _drawer_imageview9;
	private TextView _drawer_textview8;
	private ImageView _drawer_imageview10;
	private TextView _drawer_textview9;
	private ImageView _drawer_imageview11;
	private TextView _drawer_textview10;
	private LinearLayout _drawer_autoref;
	private LinearLayout _drawer_mb2;
	private LinearLayout _drawer_mb4;
	private LinearLayout _drawer_mb10;
	private LinearLayout _drawer_mb20;
	private LinearLayout _drawer_mb30;
	private LinearLayout _drawer_google;
	private LinearLayout _drawer_googletrans;
	private LinearLayout _drawer_wikipedia;
	private LinearLayout _drawer_shareapp;
	private LinearLayout _drawer_linear4;
	
	/**
	 * One builder is shared by the cache and history prompts. Each click sets the title, message
	 * and positive button again before create(), so the dialog shows the settings of the item that
	 * was just tapped.
	 */
	private AlertDialog.Builder dialog;
	/**
	 * Points at the most recently scheduled TimerTask. Each new schedule overwrites it, while the
	 * Timer keeps its own reference to the tasks it has queued.
	 */
	private TimerTask t;
	private boolean testMode=false;
	
	private String unityGameID="";
	private String placementId="";
	private String msg ="";
	
	/**
	 * Every drawer entry reuses this Intent. setClass overwrites its target component on each tap,
	 * so the same object starts whichever activity was chosen last. No extras or flags are added
	 * here.
	 */
	private Intent launchIntent = new Intent();
	/**
	 * The layout must be set before initialize, because its findViewById calls would otherwise
	 * return null. initialize must also finish before initializeLogic, which uses the fields it
	 * fills.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.google);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds every view field and attaches all listeners. Nothing is loaded or styled here; that
	 * happens in initializeLogic.
	 */
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = (AppBarLayout) findViewById(R.id._app_bar);
		_coordinator = (CoordinatorLayout) findViewById(R.id._coordinator);
		_toolbar = (Toolbar) findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});
		_drawer = (DrawerLayout) findViewById(R.id._drawer);
		// Passing the toolbar lets the toggle handle the navigation icon's clicks to open and
		// close the drawer. syncState then draws the icon for the drawer's current open or closed
		// state.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(GoogleActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		_toggle.syncState();
		
		LinearLayout _nav_view = (LinearLayout) findViewById(R.id._nav_view);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		progressbar1 = (ProgressBar) findViewById(R.id.progressbar1);
		webview1 = (WebView) findViewById(R.id.webview1);
		// JavaScript must be on for most search result pages to work. Zoom support here is paired
		// with the built-in zoom controls that initializeLogic enables.
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		ban2 = (LinearLayout) findViewById(R.id.ban2);
		edittext1 = (EditText) findViewById(R.id.edittext1);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		
		// The drawer layout reuses ids such as linear1 and imageview1 that also exist in the main
		// layout. Searching inside _nav_view returns the drawer's copies instead of the first
		// match in the whole activity.
		_drawer_linear1 = (LinearLayout) _nav_view.findViewById(R.id.linear1);
		_drawer_linear2 = (LinearLayout) _nav_view.findViewById(R.id.linear2);
		_drawer_linear5 = (LinearLayout) _nav_view.findViewById(R.id.linear5);
		_drawer_imageview1 = (ImageView) _nav_view.findViewById(R.id.imageview1);
		_drawer_linear3 = (LinearLayout) _nav_view.findViewById(R.id.linear3);
		_drawer_autoref = (LinearLayout) _nav_view.findViewById(R.id.autoref);
		_drawer_mb2 = (LinearLayout) _nav_view.findViewById(R.id.mb2);
		_drawer_mb4 = (LinearLayout) _nav_view.findViewById(R.id.mb4);
		_drawer_mb10 = (LinearLayout) _nav_view.findViewById(R.id.mb10);
		_drawer_mb20 = (LinearLayout) _nav_view.findViewById(R.id.mb20);
		_drawer_mb30 = (LinearLayout) _nav_view.findViewById(R.id.mb30);
		_drawer_google = (LinearLayout) _nav_view.findViewById(R.id.google);
		_drawer_googletrans = (LinearLayout) _nav_view.findViewById(R.id.googletrans);
		_drawer_wikipedia = (LinearLayout) _nav_view.findViewById(R.id.wikipedia);
		_drawer_shareapp = (LinearLayout) _nav_view.findViewById(R.id.shareapp);
		_drawer_linear4 = (LinearLayout) _nav_view.findViewById(R.id.linear4);
		_drawer_textview11 = (TextView) _nav_view.findViewById(R.id.textview11);
		_drawer_imageview2 = (ImageView) _nav_view.findViewById(R.id.imageview2);
		_drawer_textview1 = (TextView) _nav_view.findViewById(R.id.textview1);
		_drawer_imageview3 = (ImageView) _nav_view.findViewById(R.id.imageview3);
		_drawer_textview2 = (TextView) _nav_view.findViewById(R.id.textview2);
		_drawer_imageview4 = (ImageView) _nav_view.findViewById(R.id.imageview4);
		_drawer_textview3 = (TextView) _nav_view.findViewById(R.id.textview3);
		_drawer_imageview5 = (ImageView) _nav_view.findViewById(R.id.imageview5);
		_drawer_textview4 = (TextView) _nav_view.findViewById(R.id.textview4);
		_drawer_imageview6 = (ImageView) _nav_view.findViewById(R.id.imageview6);
		_drawer_textview5 = (TextView) _nav_view.findViewById(R.id.textview5);
		_drawer_imageview7 = (ImageView) _nav_view.findViewById(R.id.imageview7);
		_drawer_textview6 = (TextView) _nav_view.findViewById(R.id.textview6);
		_drawer_imageview8 = (ImageView) _nav_view.findViewById(R.id.imageview8);
		_drawer_textview7 = (TextView) _nav_view.findViewById(R.id.textview7);
		_drawer_imageview9 = (ImageView) _nav_view.findViewById(R.id.imageview9);
		_drawer_textview8 = (TextView) _nav_view.findViewById(R.id.textview8);
		_drawer_imageview10 = (ImageView) _nav_view.findViewById(R.id.imageview10);
		_drawer_textview9 = (TextView) _nav_view.findViewById(R.id.textview9);
		_drawer_imageview11 = (ImageView) _nav_view.findViewById(R.id.imageview11);
		_drawer_textview10 = (TextView) _nav_view.findViewById(R.id.textview10);
		dialog = new AlertDialog.Builder(this);
		
		webview1.setWebChromeClient(new WebChromeClient() {
					@Override
					public void onProgressChanged(WebView _view, final int _progressValue) {
						
					}
				});
		// Forwarding the page's cookies and user agent lets downloads that need the browsing
		// session succeed. The title and the saved file name both come from guessFileName with the
		// same three inputs, so the notification shows the name of the file in the public
		// Downloads folder. The notification stays after the download completes.
		webview1.setDownloadListener(new DownloadListener() {
					@Override
					public void onDownloadStart(final String _urlDownload, final String _uAgent, final String _cDisposition, final String _mimeType, final long _length) {
						final DownloadManager.Request _request = new DownloadManager.Request(Uri.parse(_urlDownload));
						_request.addRequestHeader("cookie",CookieManager.getInstance().getCookie(_urlDownload));
						_request.addRequestHeader("User-Agent",_uAgent);
						_request.setDescription("Downloading file...");
						_request.setTitle(URLUtil.guessFileName(_urlDownload,_cDisposition,_mimeType));
						_request.allowScanningByMediaScanner();
						_request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
						_request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,URLUtil.guessFileName(_urlDownload, _cDisposition, _mimeType));
						final long _downloadId = ((DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(_request);
						showMessage("Downloading File....");
						// Each download registers its own receiver, and that receiver removes
						// itself after the ACTION_DOWNLOAD_COMPLETE broadcast for its own download
						// id. Receivers still waiting are removed in onDestroy.
						BroadcastReceiver onComplete = new BroadcastReceiver() {
							public void onReceive(Context ctxt, Intent intent) {
								// The -1 default means a broadcast without an id never matches a
								// real enqueue id. Broadcasts for other downloads also return
								// early and leave this receiver registered.
								if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != _downloadId) { return; }
								showMessage("Download Complete!");
								unregisterReceiver(this);
								_receivers.remove(this);
							}
						};
						registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
						_receivers.add(onComplete);
					}
				});
		// The progress bar is visible from the start of each page load until it finishes.
		// Redirects fire these callbacks again, so the bar can flicker during a chain of
		// redirects.
		webview1.setWebViewClient(new WebViewClient() {
					@Override
					public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
						progressbar1.setVisibility(View.VISIBLE);
						super.onPageStarted(_view, _url, _favicon);
					}
					
					@Override
					public void onPageFinished(WebView _view, String _url) {
						progressbar1.setVisibility(View.GONE);
						super.onPageFinished(_view, _url);
					}
				});
		
		// The search icon sends the field's current text to _search, which builds the query URL.
		// An empty field still loads a search URL with an empty query.
		imageview1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						_search(edittext1.getText().toString(), webview1);
					}
				});
		
		imageview2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// A new popup and a new set of listeners are created on every tap. Passing
						// true as the last constructor argument makes the window focusable, so
						// touching outside it or pressing back dismisses it.
						final View _pop = getLayoutInflater().inflate(R.layout.poptab2, null);
						final PopupWindow _popupWindow = new PopupWindow(_pop,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
						final LinearLayout _popmainlin = _pop.findViewById(R.id.linear1);
						final LinearLayout _pgoback = _pop.findViewById(R.id.linear2);
						final LinearLayout _pgofw = _pop.findViewById(R.id.linear3);
						final LinearLayout _zin = _pop.findViewById(R.id.linear4);
						final LinearLayout _zout = _pop.findViewById(R.id.linear5);
						final LinearLayout _cache = _pop.findViewById(R.id.linear6);
						final LinearLayout _history = _pop.findViewById(R.id.linear7);
						final ImageView _imgback = _pop.findViewById(R.id.imageview1);
						final ImageView _imgfw = _pop.findViewById(R.id.imageview2);
						final ImageView _imgzin = _pop.findViewById(R.id.imageview3);
						final ImageView _imgzout = _pop.findViewById(R.id.imageview4);
						final TextView _txtback = _pop.findViewById(R.id.textview1);
						final TextView _txtfw = _pop.findViewById(R.id.textview2);
						final TextView _txtzin = _pop.findViewById(R.id.textview3);
						final TextView _txtzout = _pop.findViewById(R.id.textview4);
						_popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
						_popupWindow.showAsDropDown(imageview2, 0, 0);
						_popupWindow.setBackgroundDrawable(new BitmapDrawable());
						// Applies a 30-pixel radius and an elevation of 30 to the popup body. Both
						// values are raw pixels, not dip.
						_SetCornerRadius(_popmainlin, 30, 30, "#FFFFFF");
						_pgoback.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										webview1.goBack();
									}
								});
						_pgofw.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										webview1.goForward();
									}
								});
						_zin.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										webview1.zoomIn();
									}
								});
						_zout.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										webview1.zoomOut();
									}
								});
						_cache.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										dialog.setTitle("Cache");
										dialog.setMessage("Clear Cache");
										dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface _dialog, int _which) {
														// Passing true also deletes the WebView's cached
														// files on disk, not only the in-memory cache. Under
														// the cache-first mode set in initializeLogic, the
														// next loads must then go to the network.
														webview1.clearCache(true);
														SketchwareUtil.showMessage(getApplicationContext(), "Cache Cleared");
													}
												});
										dialog.create().show();
									}
								});
						_history.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										dialog.setTitle("History");
										dialog.setMessage("Clear History");
										dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface _dialog, int _which) {
														// Clears only the back and forward list of this
														// WebView, so onBackPressed will finish the activity
														// on the next back press.
														webview1.clearHistory();
														SketchwareUtil.showMessage(getApplicationContext(), "History Cleared");
													}
												});
										dialog.create().show();
									}
								});
					}
				});
		
		// Each drawer entry starts a different activity through the shared launchIntent. This
		// activity stays in the back stack underneath it.
		_drawer_autoref.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						launchIntent.setClass(getApplicationContext(), HomeActivity.class);
						startActivity(launchIntent);
					}
				});
		
		_drawer_mb2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						launchIntent.setClass(getApplicationContext(), Tab2Activity.class);
						startActivity(launchIntent);
					}
				});
		
		_drawer_mb4.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						launchIntent.setClass(getApplicationContext(), Tab4Activity.class);
						startActivity(launchIntent);
					}
				});
		
		_drawer_mb10.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						launchIntent.setClass(getApplicationContext(), Tab10Activity.class);
						startActivity(launchIntent);
					}
				});
		
		_drawer_mb20.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						launchIntent.setClass(getApplicationContext(), Tab20Activity.class);
						startActivity(launchIntent);
					}
				});
		
		_drawer_mb30.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						launchIntent.setClass(getApplicationContext(), Tab30Activity.class);
						startActivity(launchIntent);
					}
				});
		
		_drawer_google.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						launchIntent.setClass(getApplicationContext(), GoogleActivity.class);
						startActivity(launchIntent);
					}
				});
		
		_drawer_googletrans.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						launchIntent.setClass(getApplicationContext(), GoogletransActivity.class);
						startActivity(launchIntent);
					}
				});
		
		_drawer_wikipedia.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						launchIntent.setClass(getApplicationContext(), WikipediaActivity.class);
						startActivity(launchIntent);
					}
				});
		
		_drawer_shareapp.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						shareApplication();
					}
				});
	}
	
	private void initializeLogic() {
		// Pinch zoom stays enabled while the on-screen zoom buttons are hidden. The popup's zoomIn
		// and zoomOut items still work.
		webview1.getSettings().setBuiltInZoomControls(true);
		webview1.getSettings().setDisplayZoomControls(false);
		// Replaces the empty chrome client set in initialize, so full-screen video and the default
		// poster are handled from here on.
		webview1.setWebChromeClient(new CustomWebClient());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			try {
				StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
			}catch(Exception e) {
				showMessage(e.toString());
			}
		}
		progressbar1.setVisibility(View.GONE);
		// Cached copies are used even if they are expired, and the network is used only when
		// nothing is cached. Pages can therefore appear stale until the cache is cleared.
		webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webview1.loadUrl("https://www.google.com/");
		// The four radii are converted from 30 dip, for example to 60 px at density 2.0. The
		// remaining arguments are a black fill, a 2-pixel white stroke, an elevation of 50 and an
		// empty ripple string.
		_roundedCorners(edittext1, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), "#000000", 2, "#FFFFFF", 50, "");
		findViewById(R.id._nav_view).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		_roundedCorners(_drawer_linear3, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), "#000000", 2, "#FFFFFF", 40, "");
		_roundedCorners(_drawer_autoref, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), "#000000", 2, "#FFFFFF", 40, "");
		_roundedCorners(_drawer_mb2, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), "#000000", 2, "#FFFFFF", 40, "");
		_roundedCorners(_drawer_mb4, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), "#000000", 2, "#FFFFFF", 40, "");
		_roundedCorners(_drawer_mb10, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), "#000000", 2, "#FFFFFF", 40, "");
		_roundedCorners(_drawer_mb20, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), "#000000", 2, "#FFFFFF", 40, "");
		_roundedCorners(_drawer_mb30, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), "#000000", 2, "#FFFFFF", 40, "");
		_roundedCorners(_drawer_google, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), "#000000", 2, "#FFFFFF", 40, "");
		_roundedCorners(_drawer_googletrans, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), "#000000", 2, "#FFFFFF", 40, "");
		_roundedCorners(_drawer_wikipedia, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), "#000000", 2, "#FFFFFF", 40, "");
		_roundedCorners(_drawer_shareapp, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), "#000000", 2, "#FFFFFF", 40, "");
		// Radii go top-left, top-right, bottom-left, bottom-right, giving 20 dip on the left
		// corners and 100 dip on the right. The 8-digit colour is read by parseColor as ARGB with
		// zero alpha, so the fill is fully transparent and only the white stroke shows.
		_roundedCorners(_drawer_linear1, SketchwareUtil.getDip(getApplicationContext(), 20), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 20), SketchwareUtil.getDip(getApplicationContext(), 100), "#0000ffff", 2, "#FFFFFF", 40, "");
		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false, false);
		// The listener must be set before the first loadBanner call so that onUnityBannerLoaded
		// can place the banner view.
		UnityBanners.setBannerListener(new UnityBannerListener());
		t = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_unityBanner();
					}
				});}};
		// Runs the banner load once, one second after setup. It runs on the UI thread through the
		// posted runnable.
		_timer.schedule(t, 1000);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	protected void onDestroy() {
		// The timer is cancelled first so no banner task runs on a dying activity. Each download
		// receiver still in the list is then unregistered.
		_timer.cancel();
		for (BroadcastReceiver _receiver : _receivers) {
			unregisterReceiver(_receiver);
		}
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// Back steps through the WebView's history first and only closes the screen when there is
		// no earlier page.
		if(webview1.canGoBack()) {
			webview1.goBack();
			} else {
			finish();
		}
	}
	/**
	 * Builds a rectangle background with per-corner radii, a fill and a stroke, and sets the
	 * elevation. Colour strings must be in a format Color.parseColor accepts, or it throws
	 * IllegalArgumentException. The last argument is not read.
	 */
	public void _roundedCorners (final View _view, final double _TopLeft, final double _TopRight, final double _BottomLeft, final double _BottomRight, final String _BackgroundColor, final double _Stroke, final String _StrokeColor, final double _Shadow, final String _RippleColorBG) {
		GradientDrawable gd = new GradientDrawable();
		gd.setShape(GradientDrawable.RECTANGLE);
		// GradientDrawable takes x/y pairs clockwise from the top-left corner, so bottom-right
		// comes before bottom-left even though the parameters list them the other way round.
		gd.setCornerRadii(new float[] {(float)_TopLeft,(float)_TopLeft,(float)_TopRight,(float)_TopRight,(float)_BottomRight,(float)_BottomRight,(float)_BottomLeft,(float)_BottomLeft});
		gd.setColor(Color.parseColor(_BackgroundColor));
		gd.setStroke((int)_Stroke, Color.parseColor(_StrokeColor));
		_view.setBackground(gd);
		// The shadow value is cast to int and used as elevation in pixels, so for example 40.7
		// becomes 40.
		_view.setElevation((int)_Shadow);
	}
	
	
	public void _full() {
	}
	
	
	/**
	 * Gives the view one radius for all four corners and a solid fill. Both the radius and the
	 * elevation are in pixels.
	 */
	public void _SetCornerRadius(final View _view, final double _Round, final double _Elevation, final String _Color) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(_Color));    gd.setCornerRadius((float)_Round);
		_view.setElevation((float)_Elevation);
		_view.setBackground(gd);
	}
	
	
	/**
	 * Uri.encode percent-escapes the query, so "cats & dogs" becomes "cats%20%26%20dogs" and the
	 * ampersand cannot start a second URL parameter.
	 */
	public void _search(final String _q, final WebView _wv) {
		_wv.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(_q)));
	}
	
	
	/**
	 * Only requests the banner. The loaded view arrives later through
	 * UnityBannerListener.onUnityBannerLoaded.
	 */
	public void _unityBanner() {
		UnityBanners.loadBanner(this, "Banner_Android");
	}
	
	
	public void _share() {
		
		
	}
	
	private class UnityBannerListener implements IUnityBannerListener{
		/**
		 * The loaded view is removed before it is added. A repeat delivery of the same view is
		 * then not added to a parent it already belongs to, and removeView does nothing if the
		 * view is not a child yet.
		 */
		@Override
		public void onUnityBannerLoaded(String placementId , View view){
			((ViewGroup)findViewById(R.id.ban2)).removeView(view);
			((ViewGroup)findViewById(R.id.ban2)).addView(view);
			}@Override
		public void onUnityBannerUnloaded(String placementId){}
		
		@Override
		public void onUnityBannerShow(String placementId) {
			}
		@Override
		public void onUnityBannerClick(String placementId) {}
		@Override
		public void onUnityBannerHide(String placementId) {}
		
		@Override
		public void onUnityBannerError(String message) {
			t = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
						}
					});}};
			_timer.schedule(t, 500);
		}
	}
	/**
	 * Shows full-screen video by placing the view the WebView supplies over the whole decor view.
	 * It also restores the previous state when the video exits.
	 */
	public class CustomWebClient extends WebChromeClient {
		private View mCustomView;
		private WebChromeClient.CustomViewCallback mCustomViewCallback;
		protected FrameLayout frame;
		/**
		 * The orientation to request on the next show or hide. It alternates between landscape and
		 * portrait as the view enters and leaves full screen.
		 */
		private int mNextOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		/**
		 * The decor view's UI visibility flags from just before full screen, restored on hide.
		 */
		private int mOriginalSystemUiVisibility;
		/**
		 * Supplies the app's poster drawable as the still image shown for a video before it plays.
		 */
		@Override
		public Bitmap getDefaultVideoPoster(){
			if (GoogleActivity.this == null) { return null; }
			return BitmapFactory.decodeResource(GoogleActivity.this.getApplicationContext().getResources(), R.drawable.poster);
		}
		@Override
		public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
			// If a custom view is already showing, a second show request exits full screen instead
			// of replacing the view, and the new view is not added.
			if (mCustomView != null) {
				onHideCustomView();
				return;
			}
			mCustomView = view;
			mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
			// Show requests landscape and stores portrait; hide requests portrait and stores landscape.
			setRequestedOrientation(mNextOrientation);
			mNextOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			// The callback is kept so onHideCustomView can tell the WebView that full screen has
			// ended.
			mCustomViewCallback = callback;
			((FrameLayout)getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			getWindow().getDecorView().setSystemUiVisibility(3846);
		}
		@Override
		public void onHideCustomView() {
			((FrameLayout)getWindow().getDecorView()).removeView(mCustomView);
			// Clearing the field lets the next onShowCustomView go into full screen again instead
			// of taking the exit branch.
			mCustomView = null;
			getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
			setRequestedOrientation(mNextOrientation);
			mNextOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			// Notifies the WebView so it returns the video to the page. The reference is then
			// dropped so it is not called twice.
			mCustomViewCallback.onCustomViewHidden();
			mCustomViewCallback = null;
		}
	}
	
	// Copies the installed APK into the external cache and offers it through a share chooser
	private void shareApplication () {
		// The path of the installed base APK, which is the file read for the copy.
		String sourceDir = getApplicationContext().getApplicationInfo().sourceDir;
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("*/*");
		File myFile = new File(sourceDir);
		try{
			File dir = new File(getExternalCacheDir() + "/ExtractedApk");
			// Proceeds when the folder already exists or has just been created. If neither holds,
			// the method returns without any message.
			if (dir.isDirectory() || dir.mkdirs()) {
				File f = new File(dir.getPath() + "/" + "export.apk");
				// An existing export.apk is reused. FileOutputStream truncates it, so an older
				// copy is fully replaced.
				if (!f.exists()) {
					try {
						if (!f.createNewFile()) {
							return;
						}
					} catch (IOException e) {
					}
				}
				InputStream in = new FileInputStream(myFile);
				OutputStream out = new FileOutputStream(f);
				byte buf[] = new byte[1024];
				int len;
				// read returns -1 at end of file, which stops the loop. Each pass writes exactly
				// the bytes read, up to 1024.
				while ((len=in.read(buf))>0)
				out.write(buf,0,len);
				in.close();
				out.close();
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
				startActivity(Intent.createChooser(intent, "Share app via"));
			}}
		catch(IOException e){
			showMessage(e.toString());
		}
		
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast using the application context, so it does not depend on the activity
		// still being shown.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Returns the view's left edge in window coordinates. This can differ from screen coordinates
	 * when the window is offset, for example by a status bar.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Inclusive on both ends. For min 3 and max 5, nextInt(3) yields 0 to 2 and the result is 3 to
	 * 5. If max is less than min, the bound drops to zero or below and nextInt throws
	 * IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		return new Random().nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * The sparse array can hold entries with false values for items that were unchecked. Only keys
	 * whose value is true are returned, as doubles in the array's key order.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dip to pixels with the current display density. For example, 30 at density 2.0
	 * gives 60.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Returns the current display width in pixels. The value changes with rotation.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
