/*
 * Keeps the banner area in step with ad events. A load hides the placeholder adLayout, shows
 * adView, and sets both the web container's bottom margin and adLayout's height to the banner
 * height. Failures show adLayout, and a no-fill error also hides adView. adLayout is looked up
 * lazily and then cached on the activity, so later events reuse it.
 */
package com.blogspot.belratia.windyty;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Sizes the layout around the banner as ad events arrive. adLoaded records that onAdLoaded() ran at
 * least once, so later errors other than code 3 leave adLayout hidden.
 */
class AdStateListener extends AdListener {
    final MainActivity activity;
    private boolean adLoaded;

    AdStateListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (activity.adLayout == null) activity.adLayout = (LinearLayout) activity.findViewById(R.id.linearLayoutAd);
        if (activity.adLayout != null) {
            activity.adLayout.setVisibility(View.GONE);
        }
        if (activity.adView != null) activity.adView.setVisibility(View.VISIBLE);
        RelativeLayout webViewContainer = (RelativeLayout) activity.findViewById(R.id.containerBound);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webViewContainer.getLayoutParams();
        // Reserves the banner's current pixel height below the web container; for example, a 50 px
        // banner gives a 50 px bottom margin. Before adView has been laid out, getHeight() gives
        // 0.
        layoutParams.bottomMargin = activity.adView.getHeight();
        webViewContainer.setLayoutParams(layoutParams);
        // adLayout takes the same height, so the space under the container matches the banner.
        ViewGroup.LayoutParams params = activity.adLayout.getLayoutParams();
        params.height = activity.adView.getHeight();
        activity.adLayout.setLayoutParams(params);
        adLoaded = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (activity.adLayout == null) activity.adLayout = (LinearLayout) activity.findViewById(R.id.linearLayoutAd);
        // This applies only before the first load. Once adLoaded is set, only code 3 below shows
        // adLayout again.
        if (!adLoaded && activity.adLayout != null) {
            activity.adLayout.setVisibility(View.VISIBLE);
        }
        // errorReason is used only for the debug log line after the switch.
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason += "internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason += "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason += "Network error";
                break;
            // No fill, code 3, is the one failure that swaps the views even after a successful
            // load: adLayout shows and adView is hidden.
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason += "No fill";
                if (activity.adLayout != null) {
                    activity.adLayout.setVisibility(View.VISIBLE);
                }
                if (activity.adView != null) activity.adView.setVisibility(View.GONE);
                break;
            default:
                errorReason += "Unknown error";
                break;
        }
        Log.d("Windyty", errorReason);
    }

    /**
     * Closed and opened only defer to AdListener, and leaving the application is also logged.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Log.d("Windyty", "Called: onAdLeftApplication");
    }
}
