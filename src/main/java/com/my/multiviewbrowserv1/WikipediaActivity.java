/*
 * One full-screen browser view that starts at the Wikipedia portal page.
 */
package com.my.multiviewbrowserv1;

public class WikipediaActivity extends BrowserActivity {
	
	public WikipediaActivity() {
		super("https://www.wikipedia.org/", 1);
	}
}
