/*
 * Picks which known store app to use on this device. findInstalledApp fills the fixed list once,
 * then tries the package name from AdConfig.getNotifyIconName. If that fails, it falls back to the
 * first installed entry in list order, except that a configured shopping app that is missing gives
 * null. Both installed-package checks and list lookups match by substring, not equality.
 */
package com.mineto.adwindow;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class StoreAppResolver {
    /**
     * Raw list of StoreApp entries, built lazily by initAppList; its order sets the fallback
     * priority.
     */
    public static ArrayList appList;

    public static StoreApp findInstalledApp(Context c) {
        // init appList if need
        initAppList();
        // get user defined package name
        String userDefine = AdConfig.getNotifyIconName(c);
        // An installed configured package is looked up by substring in the list, so this can still
        // return null when the list has no entry containing it.
        if (isPackageInstalled(userDefine, c)) {
            // it means the default main app has been installed
            return findAppByPackage(userDefine);
        } else if ("com.taobao.taobao".equals(userDefine)
                || "com.jingdong.app.mall".equals(userDefine)) {
            // taobao or jd is configured but not installed
            return null;
        } else {
            // Queries installed packages once per list entry until one matches, in list order.
            return findFirstInstalledApp(c);
        }
    }

    private static StoreApp findFirstInstalledApp(Context c) {
        for (Object obj : appList) {
            StoreApp storeApp = (StoreApp) obj;
            if (isPackageInstalled(storeApp.packageName, c)) {
                return storeApp;
            }
        }
        return null;
    }

    private static StoreApp findAppByPackage(String packageName) {
            for (Object obj : appList) {
                StoreApp storeApp = (StoreApp) obj;
                // Substring match: "com.taobao" finds the "com.taobao.taobao" entry, and the first
                // matching entry wins.
                if (storeApp.packageName.contains(packageName)) {
                    return storeApp;
                }
            }
            return null;
        }

    /**
     * Fills the list only when it is null, so later calls keep the same entries. Two entries share
     * the Play icon, and the "unknown" entry matches only if an installed package name contains
     * "unknown".
     */
    public static void initAppList() {
        if (appList == null) {
            appList = new ArrayList();
            appList.add(new StoreApp(R.drawable.i360, "com.qihoo.appstore", "360"));
            appList.add(new StoreApp(R.drawable.jifeng_no, "com.mappn.gfan","机锋网"));
            appList.add(new StoreApp(R.drawable.mumayi_no, "com.mumayi.market.ui","木蚂蚁"));
            appList.add(new StoreApp(R.drawable.muzhiwan_no, "com.muzhiwan.market","拇指玩"));
            appList.add(new StoreApp(R.drawable.yingyonghui_no, "com.tencent.android.qqdownloader","应用宝"));
            appList.add(new StoreApp(R.drawable.bd_no, "com.baidu.appsearch","百度手机助手"));
            appList.add(new StoreApp(R.drawable.mm_icon, "com.aspire.mm","MM商场"));
            appList.add(new StoreApp(R.drawable.mi_n, "com.xiaomi.market","小米商店"));
            appList.add(new StoreApp(R.drawable.andoumiao_no, "cn.andoumiao.phone","安豆苗"));
            appList.add(new StoreApp(R.drawable.wandou_no, "com.wandoujia.phoenix2","豌豆荚"));
            appList.add(new StoreApp(R.drawable.android_no, "com.hiapk.marketpho","安卓市场"));
            appList.add(new StoreApp(R.drawable.anzhi_no, "cn.goapk.market","安智"));
            appList.add(new StoreApp(R.drawable.i91_no, "com.dragon.android.pandaspace.pad","91助手"));
            appList.add(new StoreApp(R.drawable.yingyonghui_no, "com.yingyonghui.market","应用汇"));
            appList.add(new StoreApp(R.drawable.taobao_icon, "com.taobao.taobao","淘宝", true));
            appList.add(new StoreApp(R.drawable.jd, "com.jingdong.app.mall","京东商城", true));
            appList.add(new StoreApp(R.drawable.gp, "com.android.vending", "Google Play Store"));
            appList.add(new StoreApp(R.drawable.gp, "unknown", "Google Play Store"));
        }
    }

    /**
     * Matches by substring over all installed packages, so "com.android" matches any installed
     * package containing it and an empty name matches whenever any package is installed.
     */
    public static boolean isPackageInstalled(String packageName, Context c) {
        List<PackageInfo> packages = c.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            if (packageInfo.packageName.contains(packageName)) {
                return true;
            }
        }
        return false;
    }
}
