/*
 * A lazily created process-wide instance holds the activity given most recently; each attach
 * replaces the one before.
 */
package com.mineto.helper;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps the activity that the library's pages attach.
 */
public class ActivityHelper {
	private static ActivityHelper instance;
	private Activity activity;

	public static ActivityHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ActivityHelper();
		}
		return instance;
	}

	public void attach(Activity activity) {
		this.activity = activity;
	}
}
