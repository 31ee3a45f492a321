package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics and online-config service. An online parameter is the Java system
 * property "umeng." + its key ("" when unset); events and page visits are only logged.
 */
public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static String getConfigParams(Context context, String key) {
		return System.getProperty("umeng." + key, "");
	}

	/**
	 * Fetches nothing in this stub, unlike Umeng, which downloads parameters.
	 */
	public static void updateOnlineConfig(Context context) {
		Log.d(TAG, "updateOnlineConfig");
	}

	public static void onEvent(Context context, String eventId) {
		Log.d(TAG, "onEvent " + eventId);
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause " + context.getClass().getSimpleName());
	}
}
