// Stand-in for the ads library's banner mediation listener.
package com.google.android.gms.ads.mediation;

public interface MediationBannerListener {
    void a(MediationBannerAdapter adapter);

    void a(MediationBannerAdapter adapter, int errorCode);

    void b(MediationBannerAdapter adapter);

    void c(MediationBannerAdapter adapter);

    void d(MediationBannerAdapter adapter);

    void e(MediationBannerAdapter adapter);
}
