/*
 * Two browser views, each 400 dp tall, both starting at the Google page.
 */
package com.my.multiviewbrowserv1;

public class Tab2Activity extends BrowserActivity {
	
	public Tab2Activity() {
		super("https://www.google.com/", 2);
	}
}
