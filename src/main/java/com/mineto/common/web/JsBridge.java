package com.mineto.common.web;

import android.app.Activity;

/**
 * The page's "yunmall" JavaScript interface, bound to the activity that shows the page.
 */
public class JsBridge {
	/**
	 * The bridge holds a strong reference to the activity it was given.
	 */
	final Activity activity;

	public JsBridge(Activity activity) {
		this.activity = activity;
	}
}
