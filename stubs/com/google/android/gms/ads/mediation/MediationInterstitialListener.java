// Stand-in for the ads library's interstitial mediation listener.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.zzjy;

public interface MediationInterstitialListener {
    void a(zzjy adapter);

    void a(zzjy adapter, int errorCode);

    void b(zzjy adapter);

    void c(zzjy adapter);

    void d(zzjy adapter);

    void e(zzjy adapter);
}
