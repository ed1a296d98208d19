// Stand-in for the ads library's interstitial mediation adapter.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public interface zzjy extends MediationAdapter {
    void a(Context context, MediationInterstitialListener listener, Bundle serverParameters, MediationAdRequest request, Bundle extras);

    /** Show. */
    void e();

    /** Adapter info bundle. */
    Bundle f();
}
