/*
 * Twenty browser views, each 400 dp tall, all starting at the Google page.
 */
package com.my.multiviewbrowserv1;

public class Tab20Activity extends BrowserActivity {
	
	public Tab20Activity() {
		super("https://www.google.com/", 20);
	}
}
