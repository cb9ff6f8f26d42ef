/*
 * Creates Google Mobile Ads banners and full-screen ads for activities, keeping the ad unit ids
 * and the most recently loaded full-screen ads in static fields shared by every caller. The banner
 * methods build a new AdView, attach it to the given layout and start loading it. The full-screen
 * methods show a progress dialog, load the ad and show it once it loads. Only after the ad is
 * dismissed, fails to show or fails to load do they start the given Intent or show the given
 * Dialog. The Context passed to the full-screen methods must be an Activity, because it is cast to
 * one before showing.
 */
package com.belnebex.wpl2023;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdmobAds {


    /**
     * Ad unit id used by loadBanner; banner_id2 feeds loadMediumRectBanner and banner_id3 feeds
     * loadNativeBanner. They are public and not final, so any code can replace them before a load.
     */
    public static String banner_id = "YOUR_BANNER_AD_UNIT_ID";
    public static String banner_id2 = "YOUR_BANNER2_AD_UNIT_ID";
    public static String banner_id3 = "YOUR_BANNER3_AD_UNIT_ID";

    /**
     * Ad unit id that loadInterstital reads each time it requests an ad.
     */
    public static String interstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static String app_open = "YOUR_APP_OPEN_AD_UNIT_ID";


    /**
     * Adds a standard-size banner to the end of linearLayout and starts its request. Each call
     * adds another AdView, so calling it twice for one layout shows two banners.
     */
    public static void loadBanner(Context mContext, LinearLayout linearLayout) {

        AdView mAdView = new AdView(mContext);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(banner_id);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Same steps as loadBanner, but with the medium-rectangle size and banner_id2.
     */
    public static void loadMediumRectBanner(Context mContext, LinearLayout linearLayout) {

        AdView mAdView = new AdView(mContext);
        mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mAdView.setAdUnitId(banner_id2);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Same steps again with AdSize.LARGE_BANNER and banner_id3; the request is an ordinary AdView
     * banner like the other two.
     */
    public static void loadNativeBanner(Context mContext, LinearLayout linearLayout) {

        AdView mAdView = new AdView(mContext);
        mAdView.setAdSize(AdSize.LARGE_BANNER);
        mAdView.setAdUnitId(banner_id3);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    /**
     * Holds the last loaded interstitial. It is shared by every call to loadInterstital and set
     * back to null once the ad closes, fails to show or fails to load.
     */
    public static InterstitialAd mInterstitialAd;

    /**
     * Shows a progress message, loads an interstitial for the interstitial unit id and shows it as
     * soon as it loads. The intent is started only when the ad session ends. For example, an item
     * tap that passes a detail-screen Intent shows the dialog, then the ad, then the detail screen
     * after the ad is closed.
     */
    public static void loadInterstital(final Context context, final Intent intent) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading Ads.......");
        // The dialog stays up during the network load, and each outcome handled below dismisses
        // it.
        progressDialog.show();
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, interstitial, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("FadeMove", "onAdLoaded");

                        if (mInterstitialAd != null) {
                            // This cast requires the Context passed in to be an Activity.
                            mInterstitialAd.show((Activity) context);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");

                        }
                        // Dismissed right after show is requested, because the ad covers the
                        // screen from here on.
                        progressDialog.dismiss();
                        // This callback is attached after show was called, and it decides when the
                        // caller's navigation happens.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d("FadeMove", "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d("FadeMove", "Ad dismissed fullscreen content.");
                                // Navigation waits for this point, so the requested screen opens
                                // only once the ad is gone.
                                mInterstitialAd = null;
                                context.startActivity(intent);
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e("FadeMove", "Ad failed to show fullscreen content.");
                                // A show failure is handled like a dismissal, so the user still
                                // reaches the requested screen.
                                mInterstitialAd = null;
                                context.startActivity(intent);
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d("FadeMove", "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("FadeMove", "Ad showed fullscreen content.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("FadeMove", loadAdError.toString());
                        // With no ad to show, the user is sent on at once instead of waiting.
                        mInterstitialAd = null;
                        context.startActivity(intent);
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Ad unit id read by both rewardAds overloads. rewardedInterstitialAd holds whichever rewarded
     * ad loaded last, so overlapping calls from the two overloads overwrite each other.
     */
    public static String RewardedInterstitial = "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID";
    public static RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * Follows the same flow as loadInterstital but with a rewarded interstitial. The ad is shown
     * on load with an empty reward listener, so no reward is granted in this code. The intent is
     * started when the ad is dismissed, fails to show or fails to load, and on those paths the
     * progress dialog is dismissed before startActivity.
     */
    public static void rewardAds(final Context context, Intent intent) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading Ads.......");
        progressDialog.show();
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedInterstitialAd.load(context, RewardedInterstitial, adRequest, new RewardedInterstitialAdLoadCallback() {

                    @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                rewardedInterstitialAd = ad;
                // The Context is cast to Activity here too, so callers must pass an Activity.
                rewardedInterstitialAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    }
                });
                progressDialog.dismiss();
                rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.d("FadeMove", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        Log.d("FadeMove", "Ad dismissed fullscreen content.");
                        rewardedInterstitialAd = null;
                        progressDialog.dismiss();
                        context.startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.e("FadeMove", "Ad failed to show fullscreen content.");
                        rewardedInterstitialAd = null;
                        progressDialog.dismiss();
                        context.startActivity(intent);
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.d("FadeMove", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d("FadeMove", "Ad showed fullscreen content.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("FadeMove", loadAdError.toString());
                rewardedInterstitialAd = null;
                progressDialog.dismiss();
                context.startActivity(intent);
            }
        });
    }
    /**
     * Ends by showing dialog instead of starting an activity, so the ad appears in front of an
     * in-screen popup. dialog.show() runs on dismissal, on show failure and on load failure alike,
     * so the popup appears whether or not an ad was seen.
     */
    public static void rewardAds(final Context context, Dialog dialog) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading Ads.......");
        progressDialog.show();
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedInterstitialAd.load(context, RewardedInterstitial, adRequest, new RewardedInterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                rewardedInterstitialAd = ad;
                rewardedInterstitialAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    }
                });
                progressDialog.dismiss();
                rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.d("FadeMove", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        Log.d("FadeMove", "Ad dismissed fullscreen content.");
                        rewardedInterstitialAd = null;
                        progressDialog.dismiss();
                        dialog.show();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.e("FadeMove", "Ad failed to show fullscreen content.");
                        rewardedInterstitialAd = null;
                        progressDialog.dismiss();
                        dialog.show();
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.d("FadeMove", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d("FadeMove", "Ad showed fullscreen content.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("FadeMove", loadAdError.toString());
                rewardedInterstitialAd = null;
                progressDialog.dismiss();
                // A load failure still shows the popup, so a missing ad never holds it back.
                dialog.show();
            }
        });
    }

}
