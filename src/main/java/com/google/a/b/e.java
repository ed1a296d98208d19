/*
 * Interstitial side of a_2's ad events. a_2 sets it on the InterstitialAd it builds for each
 * interstitial request, and each callback forwards to MediationInterstitialListener.
 */
package com.google.a.b;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * Forwards interstitial events to the mediation listener and passes the adapter each time.
 */
final class e extends AdListener implements zza {
    /**
     * The adapter is sent as the first argument of every forwarded call.
     */
    final a_2 adapter;
    final MediationInterstitialListener listener;

    public e(a_2 adapter, MediationInterstitialListener mediationInterstitialListener) {
        this.adapter = adapter;
        this.listener = mediationInterstitialListener;
    }

    @Override
    public void onAdLoaded() {
        this.listener.onAdLoaded(this.adapter);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is forwarded as received, with no mapping.
        this.listener.onAdFailedToLoad(this.adapter, errorCode);
    }

    @Override
    public void onAdClosed() {
        this.listener.onAdClosed(this.adapter);
    }

    @Override
    public void onAdOpened() {
        this.listener.onAdOpened(this.adapter);
    }

    @Override
    public void onAdLeftApplication() {
        this.listener.onAdLeftApplication(this.adapter);
    }

    /**
     * e() comes from zza and reports a click as onAdClicked.
     */
    @Override
    public void e() {
        this.listener.onAdClicked(this.adapter);
    }
}
