package com.google.a.b;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.a.b.a.a;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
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
 * and onDestroy() drops all three.
 */
@zzha
public abstract class a_2 implements MediationBannerAdapter, MediationNativeAdapter, zzjy {
    protected AdView adView;
    protected InterstitialAd interstitialAd;
    private AdLoader adLoader;

    protected abstract Bundle buildExtras(Bundle extras, Bundle serverParameters);

    AdLoader.Builder newAdLoader(Context context, String adUnitId) {
        return new AdLoader.Builder(context, adUnitId);
    }

    /**
     * Copies each optional setting only when it is present. A null date, location or string set, a
     * zero gender, or -1 from taggedForChildDirectedTreatment() leaves the builder's default.
     */
    AdRequest buildAdRequest(Context context, MediationAdRequest mediationAdRequest, Bundle extras, Bundle serverParameters) {
        AdRequest.Builder builder = new AdRequest.Builder();
        Date date = mediationAdRequest.getBirthday();
        if (date != null) {
            builder.setBirthday(date);
        }
        int value = mediationAdRequest.getGender();
        if (value != 0) {
            builder.setGender(value);
        }
        Set<String> strings = mediationAdRequest.getKeywords();
        if (strings != null) {
            for (String item : strings) {
                builder.addKeyword(item);
            }
        }
        Location location = mediationAdRequest.getLocation();
        if (location != null) {
            builder.setLocation(location);
        }
        if (mediationAdRequest.isTesting()) {
            builder.addTestDevice(zzl.a().a(context));
        }
        // taggedForChildDirectedTreatment() is tri-state: -1 skips the call, 1 passes true, and any
        // other value passes false.
        if (mediationAdRequest.taggedForChildDirectedTreatment() != -1) {
            boolean enabled;
            if (mediationAdRequest.taggedForChildDirectedTreatment() == 1) {
                enabled = true;
            } else {
                enabled = false;
            }
            builder.tagForChildDirectedTreatment(enabled);
        }
        builder.setIsDesignedForFamilies(mediationAdRequest.isDesignedForFamilies());
        // Extras built by the subclass's buildExtras are attached under class a.
        builder.addNetworkExtrasBundle(a.class, buildExtras(extras, serverParameters));
        return builder.build();
    }

    /**
     * The ad unit id is the server's pubid. A missing key returns null.
     */
    public String getAdUnitId(Bundle serverParameters) {
        return serverParameters.getString("pubid");
    }

    @Override
    public void onDestroy() {
        // Only the banner gets destroy() before release. The interstitial and the loader are just
        // dropped.
        if (this.adView != null) {
            this.adView.destroy();
            this.adView = null;
        }
        if (this.interstitialAd != null) {
            this.interstitialAd = null;
        }
        if (this.adLoader != null) {
            this.adLoader = null;
        }
    }

    @Override
    public void requestBannerAd(Context context, MediationBannerListener mediationBannerListener, Bundle serverParameters, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        this.adView = new AdView(context);
        this.adView.setAdSize(new AdSize(adSize.getWidth(), adSize.getHeight()));
        this.adView.setAdUnitId(getAdUnitId(serverParameters));
        this.adView.setAdListener(new d(this, mediationBannerListener));
        // The listener is set before the load call, so events from this load reach it.
        this.adView.loadAd(buildAdRequest(context, mediationAdRequest, customEventExtras, serverParameters));
    }

    @Override
    public void a(Context context, MediationInterstitialListener mediationInterstitialListener, Bundle serverParameters, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        this.interstitialAd = new InterstitialAd(context);
        this.interstitialAd.setAdUnitId(getAdUnitId(serverParameters));
        this.interstitialAd.setAdListener(new e(this, mediationInterstitialListener));
        this.interstitialAd.loadAd(buildAdRequest(context, mediationAdRequest, customEventExtras, serverParameters));
    }

    @Override
    public void requestNativeAd(Context context, MediationNativeListener mediationNativeListener, Bundle serverParameters, NativeMediationAdRequest mediationNativeAdRequest, Bundle customEventExtras) {
        f nativeListenerWrapper = new f(this, mediationNativeListener);
        // Reads pubid directly, not through getAdUnitId, so a subclass overriding getAdUnitId
        // does not change native requests.
        AdLoader.Builder builder = newAdLoader(context, serverParameters.getString("pubid")).withAdListener(nativeListenerWrapper);
        NativeAdOptions options = mediationNativeAdRequest.getNativeAdOptions();
        if (options != null) {
            builder.withNativeAdOptions(options);
        }
        // The same wrapper handles both native formats. Each format is registered only when the
        // request asks for it.
        if (mediationNativeAdRequest.isAppInstallAdRequested()) {
            builder.forAppInstallAd(nativeListenerWrapper);
        }
        if (mediationNativeAdRequest.isContentAdRequested()) {
            builder.forContentAd(nativeListenerWrapper);
        }
        this.adLoader = builder.build();
        this.adLoader.loadAd(buildAdRequest(context, mediationNativeAdRequest, customEventExtras, serverParameters));
    }

    @Override
    public void onPause() {
        // The banner calls in onPause() and onResume() do nothing when no banner exists.
        if (this.adView != null) {
            this.adView.pause();
        }
    }

    @Override
    public void onResume() {
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    public View getBannerView() {
        return this.adView;
    }

    @Override
    public void e() {
        // Requires an earlier interstitial request: interstitialAd is null until then and after
        // onDestroy().
        this.interstitialAd.show();
    }

    @Override
    public Bundle f() {
        return new MediationAdapter.zza().a(1).a();
    }
}
