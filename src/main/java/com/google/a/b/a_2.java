package com.google.a.b;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.a.b.a.a;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.internal.zzha;
import com.google.android.gms.internal.zzjy;

import java.util.Date;
import java.util.Set;

/**
 * Mediation adapter for banner, interstitial and native requests. It holds at most one of each,
 * and a() drops all three.
 */
@zzha
public abstract class a_2 implements MediationBannerAdapter, MediationNativeAdapter, zzjy {
    protected AdView a;
    protected InterstitialAd b;
    private AdLoader c;

    protected abstract Bundle a(Bundle bundle, Bundle bundle2);

    AdLoader.Builder a(Context context, String str) {
        return new AdLoader.Builder(context, str);
    }

    /**
     * Copies each optional setting only when it is present. A null date, location or string set, a
     * zero value, or -1 from e() leaves the builder's default.
     */
    AdRequest a(Context context, MediationAdRequest mediationAdRequest, Bundle bundle, Bundle bundle2) {
        AdRequest.Builder builder = new AdRequest.Builder();
        Date date = mediationAdRequest.a();
        if (date != null) {
            builder.a(date);
        }
        int value = mediationAdRequest.b();
        if (value != 0) {
            builder.a(value);
        }
        Set<String> strings = mediationAdRequest.c();
        if (strings != null) {
            for (String item : strings) {
                builder.a(item);
            }
        }
        Location location = mediationAdRequest.d();
        if (location != null) {
            builder.a(location);
        }
        if (mediationAdRequest.f()) {
            builder.b(zzl.a().a(context));
        }
        // e() is tri-state: -1 skips the call, 1 passes true, and any other value passes false.
        if (mediationAdRequest.e() != -1) {
            boolean enabled;
            if (mediationAdRequest.e() == 1) {
                enabled = true;
            } else {
                enabled = false;
            }
            builder.a(enabled);
        }
        builder.b(mediationAdRequest.g());
        // Extras built by the subclass's a(bundle, bundle2) are attached under class a.
        builder.a(a.class, a(bundle, bundle2));
        return builder.a();
    }

    /**
     * The ad unit id is the server's pubid. A missing key returns null.
     */
    public String a(Bundle serverParameters) {
        return serverParameters.getString("pubid");
    }

    @Override
    public void a() {
        // Only the banner gets d() before release. The interstitial and the loader are just
        // dropped.
        if (this.a != null) {
            this.a.d();
            this.a = null;
        }
        if (this.b != null) {
            this.b = null;
        }
        if (this.c != null) {
            this.c = null;
        }
    }

    @Override
    public void a(Context context, MediationBannerListener mediationBannerListener, Bundle serverParameters, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        this.a = new AdView(context);
        this.a.setAdSize(new AdSize(adSize.b(), adSize.a()));
        this.a.setAdUnitId(a(serverParameters));
        this.a.setAdListener(new d(this, mediationBannerListener));
        // The listener is set before the load call, so events from this load reach it.
        this.a.loadAd(a(context, mediationAdRequest, customEventExtras, serverParameters));
    }

    @Override
    public void a(Context context, MediationInterstitialListener mediationInterstitialListener, Bundle serverParameters, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        this.b = new InterstitialAd(context);
        this.b.setAdUnitId(a(serverParameters));
        this.b.a(new e(this, mediationInterstitialListener));
        this.b.loadAd(a(context, mediationAdRequest, customEventExtras, serverParameters));
    }

    @Override
    public void a(Context context, MediationNativeListener mediationNativeListener, Bundle serverParameters, NativeMediationAdRequest mediationNativeAdRequest, Bundle customEventExtras) {
        f nativeListenerWrapper = new f(this, mediationNativeListener);
        // Reads pubid directly rather than through a(Bundle), so a subclass overriding a(Bundle)
        // does not change native requests.
        AdLoader.Builder builder = a(context, serverParameters.getString("pubid")).a((AdListener) nativeListenerWrapper);
        NativeAdOptions options = mediationNativeAdRequest.h();
        if (options != null) {
            builder.a(options);
        }
        // The same wrapper handles both native formats. Each format is registered only when the
        // request asks for it through i() or j().
        if (mediationNativeAdRequest.i()) {
            builder.a((NativeAppInstallAd.OnAppInstallAdLoadedListener) nativeListenerWrapper);
        }
        if (mediationNativeAdRequest.j()) {
            builder.a((NativeContentAd.OnContentAdLoadedListener) nativeListenerWrapper);
        }
        this.c = builder.a();
        this.c.a(a(context, mediationNativeAdRequest, customEventExtras, serverParameters));
    }

    @Override
    public void b() {
        // The banner calls in b() and c() do nothing when no banner exists.
        if (this.a != null) {
            this.a.c();
        }
    }

    @Override
    public void c() {
        if (this.a != null) {
            this.a.b();
        }
    }

    @Override
    public View d() {
        return this.a;
    }

    @Override
    public void e() {
        // Requires an earlier interstitial request, because b is null until then and after a().
        this.b.b();
    }

    @Override
    public Bundle f() {
        return new MediationAdapter.zza().a(1).a();
    }
}
