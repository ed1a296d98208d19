// Stand-in for the ads library's native mediation listener.
package com.google.android.gms.ads.mediation;

public interface MediationNativeListener {
    void a(MediationNativeAdapter adapter);

    void a(MediationNativeAdapter adapter, int errorCode);

    void a(MediationNativeAdapter adapter, NativeAdMapper mapper);

    void b(MediationNativeAdapter adapter);

    void c(MediationNativeAdapter adapter);

    void d(MediationNativeAdapter adapter);
}
