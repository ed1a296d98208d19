package com.blogspot.belratia.windyty;

import android.view.View;

class MobileClickListener implements View.OnClickListener {
    final MainActivity activity;

    MobileClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hides the hint, button and overlay, each only if present, then passes control to the
        // page's belratia.mobile.
        if (activity.mobileHintView != null) activity.mobileHintView.setVisibility(View.GONE);
        if (activity.mobileButton != null) activity.mobileButton.setVisibility(View.GONE);
        if (activity.mobileOverlay != null) {
            activity.mobileOverlay.setVisibility(View.GONE);
        }
        MainActivity.evaluateJs(activity, ";belratia.mobile(belratiaMobile);");
    }
}
