/*
 * Native side of a_2's ad events. requestNativeAd registers one instance as the AdLoader's ad
 * listener and, only for the formats requested, as the app-install and content listener. Loaded
 * native ads are reported wrapped in a new b or c, and the other events forward with the adapter.
 */
package com.google.a.b;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationNativeListener;

final class f extends AdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener, NativeContentAd.OnContentAdLoadedListener, zza {
    final a_2 adapter;
    final MediationNativeListener listener;

    public f(a_2 adapter, MediationNativeListener mediationNativeListener) {
        this.adapter = adapter;
        this.listener = mediationNativeListener;
    }

    /**
     * Left empty: success is reported only from onAppInstallAdLoaded or onContentAdLoaded, which
     * carry the ad.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.listener.onAdFailedToLoad(this.adapter, errorCode);
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        this.listener.onAdLoaded(this.adapter, new b(nativeAppInstallAd));
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        this.listener.onAdLoaded(this.adapter, new c(nativeContentAd));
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
     * e() is the click callback from zza, reported as onAdClicked.
     */
    @Override
    public void e() {
        this.listener.onAdClicked(this.adapter);
    }
}
