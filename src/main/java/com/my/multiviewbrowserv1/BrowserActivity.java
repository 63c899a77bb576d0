/*
 * Subclasses fix the start page and the number of views through the constructor. onCreate inflates
 * the layout, builds count views into linear1, and keeps the first in webview1 so subclasses can
 * use it after super.onCreate.
 */
package com.my.multiviewbrowserv1;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

// A screen of browser views, one under the other, each starting at the same page and browsing on
// its own. A single view fills the screen; several get a fixed height and the screen scrolls.
public class BrowserActivity extends AppCompatActivity {
	
	private final String url;
	private final int count;
	
	private LinearLayout linear1;
	protected WebView webview1;
	
	/**
	 * Android creates activities through a public no-argument constructor, so each screen is a
	 * subclass that passes its fixed values here.
	 */
	protected BrowserActivity(String _url, int _count) {
		url = _url;
		count = _count;
	}
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.browser);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
	}
	
	private void initializeLogic() {
		// For example, count 2 at density 2.0 gives each view 800 pixels, while count 1 lets the
		// single view fill linear1.
		int _height = count == 1 ? LinearLayout.LayoutParams.MATCH_PARENT : (int)SketchwareUtil.getDip(getApplicationContext(), 400);
		for (int _i = 0; _i < count; _i++) {
			WebView _wv = new WebView(this);
			_wv.getSettings().setJavaScriptEnabled(true);
			_wv.setWebViewClient(new WebViewClient());
			_wv.loadUrl(url);
			linear1.addView(_wv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, _height));
		}
		// With count 0 nothing is added, and this stays null.
		webview1 = (WebView) linear1.getChildAt(0);
	}
}
