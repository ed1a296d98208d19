// Stand-in for the ads library's interstitial mediation listener.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.zzjy;

public interface MediationInterstitialListener {
    void onAdLoaded(zzjy adapter);

    void onAdFailedToLoad(zzjy adapter, int errorCode);

    void onAdOpened(zzjy adapter);

    void onAdClosed(zzjy adapter);

    void onAdLeftApplication(zzjy adapter);

    void onAdClicked(zzjy adapter);
}
