package com.blogspot.belratia.windyty;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Logs interstitial ad events; the close callback prepares the next request.
 */
class AdStatusListener extends AdListener {
    final MainActivity activity;

    AdStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.d("Windyty", "onAdLoaded");
    }

    @Override
    public void a(int errorCode) {
        Log.d("Windyty", String.format("onAdFailedToLoad (%s)", activity.errorMessage(errorCode)));
    }

    @Override
    public void b() {
        Log.d("Windyty", "onAdClosed");
        // A new AdRequest is handed to interstitialAd before the superclass call.
        AdRequest adRequest = new AdRequest.Builder().a();
        activity.interstitialAd.loadAd(adRequest);
        super.b();
    }

    @Override
    public void c() {
        Log.d("Windyty", "onAdOpened");
        super.c();
    }
}
