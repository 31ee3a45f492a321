package com.mineto.adwindow;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A click on the floating ad is counted and suppresses further floating ads.
 */
public class AdUtils {

    public static void recordAdClick(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        preferences.edit().putInt("ad_clicks", preferences.getInt("ad_clicks", 0) + 1).commit();
        // The count persists in preferences, but the suppression is a static field and lasts only
        // while the process does.
        AdConfig.adEnabled = false;
    }

    public static boolean isAdSuppressed() {
        return !AdConfig.adEnabled;
    }
}
