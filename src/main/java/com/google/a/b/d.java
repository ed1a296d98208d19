package com.google.a.b;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationBannerListener;

/**
 * Forwards banner events to the mediation listener and passes the adapter each time. Methods are
 * not matched by name: b() goes to c() and c() goes to b().
 */
final class d extends AdListener implements zza {
    final a_2 a;
    final MediationBannerListener b;

    public d(a_2 adapter, MediationBannerListener mediationBannerListener) {
        this.a = adapter;
        this.b = mediationBannerListener;
    }

    @Override
    public void a() {
        this.b.a(this.a);
    }

    @Override
    public void a(int errorCode) {
        this.b.a(this.a, errorCode);
    }

    /**
     * The swap between b() and c() is deliberate; keep it when editing.
     */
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
