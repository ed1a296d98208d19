/*
 * Wraps one NativeAppInstallAd in a NativeAdMapper subclass; the constructor stores it in a final
 * field, so the reference never changes afterwards.
 */
package com.google.a.b;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.mediation.NativeAdMapper;

/**
 * Hands a loaded app install ad to the native mediation listener.
 */
final class b extends NativeAdMapper {
    final NativeAppInstallAd ad;

    b(NativeAppInstallAd ad) {
        this.ad = ad;
    }
}
