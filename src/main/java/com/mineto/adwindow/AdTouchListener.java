package com.mineto.adwindow;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * Opens the ad's click link when a touch on the ad ends, so one tap logs one click.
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
        // The press is taken, so that the end of the touch comes here too.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }

        MobclickAgent.onEvent(manager.context, "click_ad_event");
        // A click restarts the ad period just as a display does.
        UpdateWindowService.lastAdTime = System.currentTimeMillis();
        manager.context.getSharedPreferences("user_info",
                manager.context.MODE_PRIVATE).edit()
                .putLong("Ad_Time", UpdateWindowService.lastAdTime).commit();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // An empty click link gives an empty Uri, which no activity opens: the click is not
        // recorded then.
        intent.setData(Uri.parse(AdConfig.getAdClickLink(context).trim()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }

        AdUtils.recordAdClick(manager.context);

        MobclickAgent.onEvent(manager.context, "eventid_AD_Win_Enter");

        // Returning false leaves the event for other handlers.
        return false;
    }
}
