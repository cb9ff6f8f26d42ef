/*
 * Requests an app-open ad whenever the process reports ON_START, and shows it over whichever
 * activity was last started or resumed. The activity callbacks registered in the constructor keep
 * currentActivity up to date and clear it when that activity is destroyed, so an ad that loads
 * while no activity is held is not shown. isLoadingAd is set before the load and cleared in both
 * callbacks, which keeps a second start from stacking another request.
 */
package com.belnebex.wpl2023;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;

/**
 * Asks for an app-open ad each time the app comes to the foreground and shows one that arrives
 * over the activity in front. ON_START reaches onStart through AppOpenAdManager_LifecycleAdapter.
 */
public class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenAdManager";
    private final Application application;
    private Activity currentActivity;
    private boolean isLoadingAd = false;

    public AppOpenAdManager(Application application) {
        this.application = application;
        // Only activities that start after this registration are tracked, so the manager has to
        // exist before the first activity starts.
        application.registerActivityLifecycleCallbacks(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // One request at a time; a later start asks again.
        if (isLoadingAd) {
            return;
        }
        isLoadingAd = true;
        // currentActivity is read when the ad arrives, not when it is requested, so a screen
        // change during the load moves the ad to the newer activity.
        AppOpenAd.load(application, AdmobAds.app_open, new AdRequest.Builder().build(), new AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                isLoadingAd = false;
                if (currentActivity != null) {
                    ad.show(currentActivity);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The flag is cleared on failure too, so the next foreground start can try again.
                // The message is logged under TAG, which LaunchTest searches.
                isLoadingAd = false;
                Log.d(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the held activity clears the field, so destroying an activity in the background
        // leaves the one in front in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
