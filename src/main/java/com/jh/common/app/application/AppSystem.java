/*
 * Application subclass that keeps itself in a static field from onCreate, so other code can reach
 * the application context, the app id and the version name.
 */
package com.jh.common.app.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's Application: the manifest names it, so it holds the application context from start.
 */
public class AppSystem extends Application {
    private static AppSystem instance;

    public static AppSystem getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getInstance returns null.
        instance = this;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    /** The app's id, the manifest's meta-data "APPID". */
    public String getAppId() {
        try {
            // A missing key gives null. A value the manifest writes as a number is stored as a
            // number, and getString then also gives null.
            return getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("APPID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
