/*
 * Decides whether to show a floating ad, builds its view and tracks when one was last shown.
 * showAdWindow chains remote-config, location, time, period, suppression and network checks, then
 * uses createAdWindow to build or reuse the view and adds it to the given container.
 * createAdWindow starts a BitmapLoadTask, which downloads the image on a worker thread and signals
 * AdWindowHandler to apply it. The last-ad time is shared through the static
 * UpdateWindowService.lastAdTime and the "Ad_Time" preference, which AdTouchListener also updates.
 */
package com.mineto.adwindow;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AdWindowManager {
    /**
     * Written by BitmapLoadTask on a worker thread and read by AdWindowHandler after its message
     * arrives.
     */
    public Bitmap bitmap;
    /**
     * Last image link seen; createAdWindow compares it with the new link to decide whether to
     * rebuild the view.
     */
    String imageUrl = "";
    public Handler handler;
    //广告窗口
    public FloatWindowView adView;
    /**
     * Built on the first view creation and reused for later views.
     */
    public WindowManager.LayoutParams adParams;
    Context context;

    /**
     * Remembered so removeAdWindow can empty the container the ad went into.
     */
    private ViewGroup container;

    /**
     * Created on the first getInstance call; the context from that first call is kept for all
     * later calls.
     */
    private static AdWindowManager instance;

    private AdWindowManager(Context context) {
        this.context = context;

        initHandler();
    }

    public static AdWindowManager getInstance(Context c) {
        if (instance == null) {
            instance = new AdWindowManager(c);
        }
        return instance;
    }

    /**
     * address1 is never assigned, so the text checked is always the country plus "_unknown"; for
     * locale country "DE" and location "DE" it is "DE_unknown", which contains "DE", so it
     * matches. If reading the locale throws, "CN" is used.
     */
    private boolean isCountryMatch(String address) {
        String country = "CN";
        try{
            country = context.getResources().getConfiguration().locale.getCountry();

        }catch (Exception e){

        }
        String address1=null;

        String myaddress = country;

        if (address1 == null || address1.length() == 0) {
            myaddress += "_unknown";
        } else {
            myaddress += address1;
        }

        Log.d("FloatWindowService", "myaddress " + myaddress);

        return myaddress.contains(address);
    }

    // 是否在广告显示期限内
    private boolean checkShouldShowAd() {
        // The first call seeds "Ad_Time" with the current time, so the first ad waits a full
        // period unless lastAdTime is already loaded. An ad is due only when the stored adid is no
        // greater than the remote id and more than adPeriod minutes have passed; then the remote
        // id is stored.
        SharedPreferences preferences = context.getSharedPreferences(
                "user_info", context.MODE_PRIVATE);
        int ourAdId = AdConfig.getAdId(context);
        Log.d("FloatWindowService", "checkShouldShowAd"
                + ourAdId);

        int userAdId = preferences.getInt("adid", 0);
        if (userAdId <= ourAdId) {
            Log.d("FloatWindowService", "checkShouldShowAd111");

            if (!preferences.contains("Ad_Time")) {
                preferences.edit()
                        .putLong("Ad_Time", System.currentTimeMillis()).commit();
                Log.d("FloatWindowService", "checkShouldShowAd222");
            }

            if (System.currentTimeMillis() - getAdTime() > AdConfig.adPeriod * 60 * 1000) {
                Log.d("FloatWindowService", "checkShouldShowAd333");
                preferences.edit().putInt("adid", ourAdId)
                        .commit();
                return true;
            }
        }
        Log.d("FloatWindowService", "checkShouldShowAd666");
        return false;
    }

    private boolean isLocationAllowed() {
        boolean isOk = false;
        String adLocation = AdConfig.getLocation(context);

        if (adLocation.equals("all")) {
            isOk = true;
        } else {
            isOk = isCountryMatch(adLocation);
        }

        return isOk;
    }

    /**
     * With no stored "timestamp" the check always passes.
     */
    private boolean isTimeAllowed() {
        boolean isOk = true;
        SharedPreferences preferences1 = context.getSharedPreferences(
                "user_info", context.MODE_PRIVATE);
        if (preferences1.contains("timestamp")) {
            Long mytime = preferences1.getLong("timestamp", 0l);

            Long online_time_before = AdConfig.getTimeBefore(context);
            Log.d("FloatWindowService", "mytime"+mytime+"online_time_before"+online_time_before);
            if (mytime >= online_time_before) {
                isOk = false;
            }
        }

        return isOk;
    }

    /**
     * A negative lastAdTime means not loaded yet; it is then read from preferences, 0 if absent,
     * so an absent time makes any positive period count as elapsed.
     */
    private long getAdTime() {
        if (UpdateWindowService.lastAdTime < 0) {
            SharedPreferences preference = context.getSharedPreferences("user_info", context.MODE_PRIVATE);
            UpdateWindowService.lastAdTime = preference.getLong("Ad_Time", 0);
        }
        return UpdateWindowService.lastAdTime;
    }

    /**
     * Returns null on any failure, such as a bad URL, a network error or undecodable data. The
     * connection is disconnected in the end.
     */
    public static Bitmap downloadBitmap(String imageUrl) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            URL myFileURL = new URL(imageUrl);
            Log.d("getHttpBitmap", "getHttpBitmap url " + imageUrl);
            conn = (HttpURLConnection) myFileURL
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    public void initHandler() {
        handler = new AdWindowHandler(this);
    }

    //显示窗口，并加载响应的数据
    public void showAdWindow(ViewGroup container) {
        // The && chain stops at the first false, so checkShouldShowAd writes its preferences only
        // when the earlier three checks pass, yet still writes them when the suppression or
        // network check then fails.
        if (AdConfig.isFixAdWin(context) && isLocationAllowed()
                && isTimeAllowed()
                && checkShouldShowAd()
                && !AdUtils.isAdSuppressed()
                && isNetworkConnected()) {
            Log.d("service freshAdWindow()", "freshAdWindow");
            if (handler == null) {
                Log.e("MyWindowManager", "freshAdWindow() may be the service is being a ghost");
            } else if (createAdWindow(context) != null) {
                // Resetting the time in memory and in preferences starts the next ad period from
                // now.
                UpdateWindowService.lastAdTime = System.currentTimeMillis();
                context.getSharedPreferences("user_info", context.MODE_PRIVATE).edit()
                        .putLong("Ad_Time", UpdateWindowService.lastAdTime).commit();

                container.addView(adView);
                this.container = container;

                MobclickAgent.onEvent(context, "eventid_AD_Win");
            }
        }
    }

    /**
     * Refreshes the online config, then builds a new view only when there is none or the image
     * link changed. An empty link builds nothing and returns the current view, which may be null;
     * showAdWindow skips the ad in that case.
     */
    public FloatWindowView createAdWindow(Context context) {
        //update parameter
        MobclickAgent.updateOnlineConfig(context);

        String newUrl = AdConfig.getAdImageLink(context);
        boolean imageUrlChanged = !imageUrl.equals(newUrl);

        imageUrl = newUrl;

        Log.d("createAdWindow", "createAdWindow " + imageUrl);

        if (adView == null || imageUrlChanged) {

            if (handler != null) {
                if (imageUrl.length() > 0) {
                    Log.d("windowView adWindow", "adWindow null ");
                    adView = new FloatWindowView(context,
                            R.layout.float_window_ad);

                    if (adParams == null) {
                        Log.d("windowView adWindowParams", "adWindowParams null ");
                        adParams = new WindowManager.LayoutParams();
                        // A system overlay that never takes focus and is not touch-modal, so
                        // touches outside the ad go to the windows below.
                        adParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                        adParams.format = PixelFormat.RGBA_8888;
                        adParams.flags =
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                        adParams.gravity = Gravity.TOP;
                        adParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        adParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    }


                    adView.setParams(adParams);

                    int adWidth = AdConfig.getAdWidth(this.context);
                    int adHeight = AdConfig.getAdHeight(this.context);
                    if(adWidth != 0 && adHeight != 0){
                        adView.setIconSize(adWidth, adHeight);
                    }

                    //加载广告图片
                    new Thread(new BitmapLoadTask(this)).start();

                    Log.d("windowView localWindowManager addView ", "localWindowManager addView ");
                    adView.setOnTouchListener(new AdTouchListener(this, context));
                }

            }

        }
        return adView;
    }

    /**
     * Removes every child of the container, not only the ad view.
     */
    public void removeAdWindow() {
        if (container != null) {
            container.removeAllViews();
        }
    }

    // 判断网络是否可用
    public boolean isNetworkConnected() {
        boolean result = false;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            Log.d("service getNetworkState", "getNetworkState true");
            result = true;
        } else {
            Log.d("service getNetworkState", "getNetworkState false");
        }
        return result;
    }
}
