// Stand-in for the ads library's interstitial: loads a blank ad, showing only reports open and close.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String id) {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Marks the ad loaded and tells the listener, in a post to the main looper. */
    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    /** Loaded and not yet shown. */
    public boolean isLoaded() { return loaded; }

    /** Consumes the loaded ad, then reports opened and closed. Does nothing when not loaded. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) {
            // Both come at once, within show(); the ads library reports closed only when the user
            // dismisses the ad.
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
