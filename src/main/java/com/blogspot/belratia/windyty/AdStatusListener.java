/*
 * Logs each stage of the interstitial ad's lifecycle. Each time the ad is closed, it requests a
 * fresh ad so another one is loaded for later.
 */
package com.blogspot.belratia.windyty;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdStatusListener extends AdListener {
    final MainActivity activity;

    AdStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.d("Windyty", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The numeric failure code is turned into readable text by activity.errorMessage before
        // logging.
        Log.d("Windyty", String.format("onAdFailedToLoad (%s)", activity.errorMessage(errorCode)));
    }

    @Override
    public void onAdClosed() {
        Log.d("Windyty", "onAdClosed");
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.interstitialAd.loadAd(adRequest);
        super.onAdClosed();
    }

    @Override
    public void onAdOpened() {
        Log.d("Windyty", "onAdOpened");
        super.onAdOpened();
    }
}
