package com.belnebex.wpl2023;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Creates the AppOpenAdManager and lets the process lifecycle tell it when the app starts.
 */
public class MyApplication extends Application {
    AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager(this);
        // Without this observer, ON_START never reaches the manager and no app-open ad is asked
        // for.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenAdManager);
    }
}
