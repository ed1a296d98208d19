// Stand-in for the ads library's native ad loader: delivers a blank ad, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public final class AdLoader {
    private final Builder b;

    private AdLoader(Builder b) {
        this.b = b;
    }

    /**
     * Posts a blank ad to the main looper: app install if asked, else content. With no format
     * asked, the AdListener gets ERROR_CODE_INVALID_REQUEST.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // With both formats asked, app install always wins here; the ads library delivers
            // whichever format the served ad has.
            if (b.install != null) b.install.onAppInstallAdLoaded(new NativeAppInstallAd());
            else if (b.content != null) b.content.onContentAdLoaded(new NativeContentAd());
            else if (b.listener != null) b.listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        });
    }

    public static final class Builder {
        private AdListener listener;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener install;
        private NativeContentAd.OnContentAdLoadedListener content;

        public Builder(Context context, String adUnitId) {}

        public Builder withAdListener(AdListener listener) { this.listener = listener; return this; }
        /**
         * Options are dropped; the ads library applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener l) { install = l; return this; }
        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener l) { content = l; return this; }

        public AdLoader build() { return new AdLoader(this); }
    }
}
