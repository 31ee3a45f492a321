package com.mineto.adwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * Fires on every touch event, not only on a completed tap, so one gesture can log several clicks
 * and launch several intents.
 */
class AdTouchListener implements View.OnTouchListener {
    final AdWindowManager manager;
    private final Context context;

    AdTouchListener(AdWindowManager adWindowManager, Context c) {
        this.manager = adWindowManager;
        this.context = c;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        MobclickAgent.onEvent(manager.context, "click_ad_event");
        // A click restarts the ad period just as a display does.
        UpdateWindowService.lastAdTime = System.currentTimeMillis();
        manager.context.getSharedPreferences("user_info",
                manager.context.MODE_PRIVATE).edit()
                .putLong("Ad_Time", UpdateWindowService.lastAdTime).commit();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // An empty click link gives an empty Uri. startActivity then throws
        // ActivityNotFoundException, and it is not caught here.
        intent.setData(Uri.parse(AdConfig.getAdClickLink(context).trim()));
        context.startActivity(intent);

        AdUtils.recordAdClick(manager.context);

        MobclickAgent.onEvent(manager.context, "eventid_AD_Win_Enter");

        // Returning false leaves the event for other handlers.
        return false;
    }
}
