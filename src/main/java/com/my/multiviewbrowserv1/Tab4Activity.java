/*
 * Four browser views, each 400 dp tall, all starting at the Google page.
 */
package com.my.multiviewbrowserv1;

public class Tab4Activity extends BrowserActivity {
	
	public Tab4Activity() {
		super("https://www.google.com/", 4);
	}
}
