package com.mineto.adwindow;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;

/**
 * Keeps the floating ad window. Each start refreshes the online config and the ad period, then
 * lets AdWindowManager show the ad in it.
 */
public class UpdateWindowService extends Service {
    /**
     * When the floating ad was last shown or clicked; negative until read from the preferences.
     */
    public static long lastAdTime = -1;
    private FrameLayout container;

    public static void startAdService(Context context) {
        context.startService(new Intent(context, UpdateWindowService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MobclickAgent.updateOnlineConfig(this);
        AdConfig.getAdPeriod(this);
        // The window is added once per service instance; later starts reuse it, so repeated starts
        // do not stack windows.
        if (container == null) {
            container = new FrameLayout(this);
            // A TYPE_PHONE window needs the SYSTEM_ALERT_WINDOW permission. The flags let keys and
            // touches outside the window reach the app below.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.RGBA_8888);
            params.gravity = Gravity.TOP;
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(container, params);
        }
        AdWindowManager manager = AdWindowManager.getInstance(this);
        // The old ad is removed first, so each start leaves one ad in the container.
        manager.removeAdWindow();
        manager.showAdWindow(container);
        // After a kill, Android restarts the service with a null intent; the intent is not read
        // here.
        return START_STICKY;
    }
}
