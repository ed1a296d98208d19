// Stand-in for the ads library's native mediation listener.
package com.google.android.gms.ads.mediation;

public interface MediationNativeListener {
    void onAdOpened(MediationNativeAdapter adapter);

    void onAdFailedToLoad(MediationNativeAdapter adapter, int errorCode);

    void onAdLoaded(MediationNativeAdapter adapter, NativeAdMapper mapper);

    void onAdClosed(MediationNativeAdapter adapter);

    void onAdLeftApplication(MediationNativeAdapter adapter);

    void onAdClicked(MediationNativeAdapter adapter);
}
