/*
 * Static helpers that need only a Context: dp-to-pixel conversion and short toasts.
 * BrowserActivity uses getDip for its fixed view height.
 */
package com.my.multiviewbrowserv1;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Toast;

public class SketchwareUtil {
	
	// Converts dp to pixels at the context's screen density.
	public static float getDip(Context _context, int _input) {
		// For example, 400 dp at density 2.0 returns 800.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, _context.getResources().getDisplayMetrics());
	}
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
}
