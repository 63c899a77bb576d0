/*
 * Thirty browser views, each 400 dp tall, all starting at the Google page.
 */
package com.my.multiviewbrowserv1;

public class Tab30Activity extends BrowserActivity {
	
	public Tab30Activity() {
		super("https://www.google.com/", 30);
	}
}
