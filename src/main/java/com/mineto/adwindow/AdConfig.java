/*
 * Reads remote ad settings from the Umeng online-config service (MobclickAgent.getConfigParams)
 * and turns them into typed values, with the static fields below holding defaults and the last
 * value received. Most getters keep the cached field when the remote value is blank and overwrite
 * it otherwise, so a value stays after the remote key is cleared. The link getters instead fall
 * back to fixed defaults without caching. AdWindowManager, AdTouchListener and StoreAppResolver
 * call these getters each time they decide, so the fields are only as fresh as the last getter
 * call.
 */
package com.mineto.adwindow;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class AdConfig {

    /**
     * Fallback share links used by the three link getters when their remote value is blank; the
     * getters never overwrite these.
     */
    public static String wxAppId = "WX_APP_ID";
    public static String wxClickLink = "安卓护眼宝过滤有害光线 http://m.app.so.com/detail/index?pname=protect.eye&id=1585644";
    public static String fbClickLink = "安卓護眼寶過濾有害光 https://play.google.com/store/apps/details?id=protect.eye";
    public static String otherClickLink = "android Eye Protection filter unsafe light! https://play.google.com/store/apps/details?id=protect.eye";

    public static String shareText = "【分享】请点我下载免费使用";
    /**
     * Size of the ad image; 0 means unset, and createAdWindow resizes only when both width and
     * height are nonzero.
     */
    public static int adWidth=0;
    public static int adHeight=0;
    public static int adX=0;
    public static int adY=0;

    public static boolean smallWinEnabled = false;
    public static boolean adEnabled = true;
    /**
     * Minutes between ads: checkShouldShowAd reads this field directly and multiplies by 60 *
     * 1000, so 60 means 3,600,000 ms.
     */
    public static float adPeriod = 99999;
    public static boolean globalAdFlag=true;
    /**
     * Last remote ad id, compared against the "adid" stored in preferences.
     */
    public static int adId=0;
    public static int notifyId=0;
    public static String notifyContent="";
    /**
     * Package name, or part of one, that StoreAppResolver tries first; it is matched by substring.
     */
    public static String notifyIconName="packname";
    /**
     * Either "all" or a text that AdWindowManager.isCountryMatch looks for inside
     * "<country>_unknown"; an empty value matches any country.
     */
    public static String location = "";

    /**
     * A blank value keeps the last one. A null return from getConfigParams would throw here,
     * because there is no null check.
     */
    public static boolean isSmallWinEnabled(Context context) {
        String isSmall = MobclickAgent.getConfigParams(context, "on_line_para_small_win");
        if (!isSmall.equals("")){
            smallWinEnabled = isSmall.equals("true");
        }
        return smallWinEnabled;
    }
    /**
     * Only the exact text "true" enables the fixed ad window; any other value gives false and
     * nothing is cached.
     */
    public static boolean isFixAdWin(Context context) {
        String isOnlineAd = MobclickAgent.getConfigParams(context, "on_line_para_fix_adwin");
        if (isOnlineAd.equals("true")){
            return true;
        }
        return false;
    }
    /**
     * Unlike the share-link getters, a blank value gives "" rather than a default.
     */
    public static String getAdClickLink(Context context) {
        String link = MobclickAgent.getConfigParams(context, "url_click_link");
        if (link == null || link.equals("")) {
            return "";
        }
        return link;
    }

    public static String getAdImageLink(Context context) {
        String link = MobclickAgent.getConfigParams(context, "url_image_link");
        if (link == null || link.equals("")) {
            return "";
        }
        return link;
    }
    public static String getLocation(Context context) {

        String temp = MobclickAgent.getConfigParams(context, "ON_LINE_PARA_LOCATION");
        if (temp == null || temp.equals("")) {
            ;
        } else {
            location = temp;
        }
        return location;
    }
    /**
     * A non-blank value that is not an integer makes Integer.parseInt throw NumberFormatException,
     * which is not caught here; the same holds for the other int getters.
     */
    public static int getAdX(Context context) {
        String tempAdX = MobclickAgent.getConfigParams(context, "ON_LINE_PARA_AD_X");
        if (tempAdX == null || tempAdX.equals("")) {
        } else {
            adX = Integer.parseInt(tempAdX);
        }
        return adX ;
    }
    public static int getAdY(Context context) {

        String temp = MobclickAgent.getConfigParams(context, "ON_LINE_PARA_AD_Y");
        if (temp == null || temp.equals("")) {
        } else {
            adY = Integer.parseInt(temp);
        }
        return adY ;
    }
    /**
     * A blank value returns the fixed default without caching, so unlike the int getters there is
     * no remembered last value; isTimeAllowed blocks ads when the stored timestamp is at least
     * this bound.
     */
    public static Long getTimeBefore(Context context) {
        String online_time_before = MobclickAgent.getConfigParams(context, "ON_LINE_TIME_BEFORE");
        if (online_time_before == null || online_time_before.equals("")) {
            return 4444444444444l;
        }else{
            return Long.parseLong(online_time_before);
        }

    }
    public static String getWxClickLink(Context context){
        String link = MobclickAgent.getConfigParams(context, "on_line_para_wx_click_link");
        if (link == null || link.equals("")) {
            return wxClickLink;
        }
        return link;
    }
    public static String getFbClickLink(Context context){
        String link = MobclickAgent.getConfigParams(context, "on_line_para_fb_click_link");
        if (link == null || link.equals("")) {
            return fbClickLink;
        }
        return link;
    }
    public static  String getOtherClickLink(Context context){
        String link = MobclickAgent.getConfigParams(context, "on_line_para_other_click_link");
        if (link == null || link.equals("")) {
            return otherClickLink;
        }
        return link;
    }

    /**
     * Parsed with Float.parseFloat, so fractional minutes such as 0.5 are accepted.
     */
    public static float getAdPeriod(Context context) {
        String adPeriodTemp = MobclickAgent.getConfigParams(context, "on_line_para_ad_period");
        if (adPeriodTemp == null || adPeriodTemp.equals("")) {
        }else{
            adPeriod = Float.parseFloat(adPeriodTemp);
        }
        Log.d("ON_LINE_PARA_AD_PERIOD", "ON_LINE_PARA_AD_PERIOD"+adPeriod);
        return adPeriod;
    }

    /**
     * Like isSmallWinEnabled, a blank value keeps the last one. It throws if the parameter comes
     * back null.
     */
    public static boolean isGlobalAdFlag(Context context) {
        String temp = MobclickAgent.getConfigParams(context, "on_line_para_ad_global_flag");
        if (!temp.equals("")){
            globalAdFlag = temp.equals("true");
        }
        return globalAdFlag;
    }

    public static int getAdWidth(Context context) {
        String temp = MobclickAgent.getConfigParams(context, "on_line_para_ad_width");
        if (temp == null || temp.equals("")) {
            ;
        }else{
            adWidth = Integer.parseInt(temp);
        }

        return adWidth ;
    }
    public static int getAdHeight(Context context) {
        String temp = MobclickAgent.getConfigParams(context, "on_line_para_ad_height");
        if (temp == null || temp.equals("")) {
        }else{
            adHeight = Integer.parseInt(temp);
        }
        return adHeight ;
    }
    /**
     * The ad generation number, compared with the stored "adid".
     */
    public static int getAdId(Context context) {
        String temp = MobclickAgent.getConfigParams(context, "ON_LINE_PARA_AD_ID");
        if (temp == null || temp.equals("")) {
        }else{
            adId = Integer.parseInt(temp);
        }
        return adId ;
    }
    public static int getNotifyId(Context context) {
        String temp = MobclickAgent.getConfigParams(context, "ON_LINE_PARA_NOTIFY_ID");
        if (temp == null || temp.equals("")) {
        }else{
            notifyId = Integer.parseInt(temp);
        }
        return notifyId ;
    }
    public static String getNotifyContent(Context context) {
        String temp = MobclickAgent.getConfigParams(context, "ON_LINE_PARA_NOTIFY_CONTENT");
        if (temp == null || temp.equals("")) {
        }else{
            notifyContent = temp;
        }
        return notifyContent ;
    }
    /**
     * Read by StoreAppResolver.findInstalledApp as the preferred store package.
     */
    public static String getNotifyIconName(Context context) {
        String temp = MobclickAgent.getConfigParams(context, "ON_LINE_PARA_NOTIFY_ICONNAME");
        if (temp == null || temp.equals("")) {
        }else{
            notifyIconName = temp;
        }
        Log.d("Constants", "ON_LINE_PARA_NOTIFY_ICONNAME" + notifyIconName);
        return notifyIconName ;
    }
}
