/*
 * On each layout change, while the banner is loading or activated, sets the web container's bottom
 * margin and adLayout's height to adView's height. Separately, it gives a container exactly 800 px
 * wide one-pixel side margins.
 */
package com.blogspot.belratia.windyty;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

class LayoutChangeListener implements View.OnLayoutChangeListener {
    final MainActivity activity;

    LayoutChangeListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // This branch reads adLayout directly, so it assumes AdStateListener has already looked it
        // up.
        if (activity.adView.isLoading() || activity.adView.isActivated()) {
            RelativeLayout webViewContainer = (RelativeLayout) activity.findViewById(R.id.containerBound);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webViewContainer.getLayoutParams();
            layoutParams.bottomMargin = activity.adView.getHeight();
            webViewContainer.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams params = activity.adLayout.getLayoutParams();
            params.height = activity.adView.getHeight();
            activity.adLayout.setLayoutParams(params);
        }
        // The container is looked up again here, with a null check, so the width check runs
        // whether or not the banner branch ran.
        RelativeLayout webViewContainer = (RelativeLayout) activity.findViewById(R.id.containerBound);
        if (webViewContainer != null) {
            // An 800 px wide container gets a one pixel margin on each side
            if (webViewContainer.getWidth() == 800) {
                Log.d("Windyty", "Resize WebView width = " + webViewContainer.getWidth());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webViewContainer.getLayoutParams();
                layoutParams.rightMargin = 1;
                layoutParams.leftMargin = 1;
                webViewContainer.setLayoutParams(layoutParams);
            }
        }
    }
}
