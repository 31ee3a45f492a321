/*
 * Holds one app-store entry: icon resource, package name and name. Both constructors set
 * displayName to appName, replacing its default text, and isSpecial marks entries such as the
 * shopping apps in StoreAppResolver.
 */
package com.mineto.adwindow;

public class StoreApp {
    public int iconRes;
    public String appName;
    public String packageName;
    public boolean isSpecial = false;
    public String displayName = "最新app";

    public StoreApp(int iconRes, String packageName, String appName) {
        this.iconRes = iconRes;
        this.packageName = packageName;
        this.appName = appName;
        this.displayName = appName;
    }

    public StoreApp(int iconRes, String packageName, String appName, boolean isSpecial) {
        this.iconRes = iconRes;
        this.packageName = packageName;
        this.appName = appName;
        this.isSpecial = isSpecial;
        this.displayName = appName;
    }
}
