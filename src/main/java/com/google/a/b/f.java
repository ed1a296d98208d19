package com.google.a.b;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationNativeListener;

/**
 * Native wrapper. Errors are forwarded unchanged, and each loaded ad is wrapped in b or c before
 * forwarding.
 */
final class f extends AdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener, NativeContentAd.OnContentAdLoadedListener, zza {
    final a_2 a;
    final MediationNativeListener b;

    public f(a_2 adapter, MediationNativeListener mediationNativeListener) {
        this.a = adapter;
        this.b = mediationNativeListener;
    }

    /**
     * Nothing is forwarded here. The format callbacks below report the loaded ad instead.
     */
    @Override
    public void a() {
    }

    @Override
    public void a(int errorCode) {
        this.b.a(this.a, errorCode);
    }

    @Override
    public void a(NativeAppInstallAd nativeAppInstallAd) {
        this.b.a(this.a, new b(nativeAppInstallAd));
    }

    @Override
    public void a(NativeContentAd nativeContentAd) {
        this.b.a(this.a, new c(nativeContentAd));
    }

    /**
     * b(), c(), d() and e() forward to b(), a(), c() and d(), so the names shift by one.
     */
    @Override
    public void b() {
        this.b.b(this.a);
    }

    @Override
    public void c() {
        this.b.a(this.a);
    }

    @Override
    public void d() {
        this.b.c(this.a);
    }

    @Override
    public void e() {
        this.b.d(this.a);
    }
}
