/*
 * Runs on the thread whose looper was current when AdWindowManager was built, and on any message
 * applies the downloaded manager.bitmap to the ad view, which is safe only on that thread.
 */
package com.mineto.adwindow;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class AdWindowHandler extends Handler {
    final AdWindowManager manager;

    AdWindowHandler(AdWindowManager adWindowManager) {
        this.manager = adWindowManager;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d("bitmapFromHttp", "bitmapFromHttp initHandler ");
        if (manager.adView != null) {
            Log.d("windowView adWindow initHandler", "adWindow null ");
            manager.adView.setIconBitmap(manager.bitmap);
        }
        Log.d("bitmapFromHttp initHandler ", "bitmapFromHttp initHandler handler = null  ");
    }
}
