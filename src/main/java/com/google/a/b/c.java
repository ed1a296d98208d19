/*
 * Wraps one NativeContentAd in a NativeAdMapper subclass; the constructor stores it in a final
 * field, so the reference never changes afterwards.
 */
package com.google.a.b;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.mediation.NativeAdMapper;

/**
 * Hands a loaded content ad to the native mediation listener.
 */
final class c extends NativeAdMapper {
    final NativeContentAd ad;

    c(NativeContentAd ad) {
        this.ad = ad;
    }
}
