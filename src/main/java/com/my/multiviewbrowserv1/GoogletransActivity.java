/*
 * One full-screen browser view that starts at the Google Translate page.
 */
package com.my.multiviewbrowserv1;

public class GoogletransActivity extends BrowserActivity {
	
	public GoogletransActivity() {
		super("https://translate.google.com/", 1);
	}
}
