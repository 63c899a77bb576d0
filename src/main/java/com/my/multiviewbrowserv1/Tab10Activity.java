/*
 * Ten browser views, each 400 dp tall, all starting at the Google search page.
 */
package com.my.multiviewbrowserv1;

public class Tab10Activity extends BrowserActivity {
	
	public Tab10Activity() {
		super("https://www.google.com/", 10);
	}
}
