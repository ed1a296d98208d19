package com.google.a.b;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * Forwards interstitial events to the mediation listener and passes the adapter each time. b()
 * goes to c() and c() goes to b(); the others keep their names.
 */
final class e extends AdListener implements zza {
    final a_2 a;
    final MediationInterstitialListener b;

    public e(a_2 adapter, MediationInterstitialListener mediationInterstitialListener) {
        this.a = adapter;
        this.b = mediationInterstitialListener;
    }

    @Override
    public void a() {
        this.b.a(this.a);
    }

    @Override
    public void a(int errorCode) {
        this.b.a(this.a, errorCode);
    }

    @Override
    public void b() {
        this.b.c(this.a);
    }

    @Override
    public void c() {
        this.b.b(this.a);
    }

    @Override
    public void d() {
        this.b.d(this.a);
    }

    @Override
    public void e() {
        this.b.e(this.a);
    }
}
