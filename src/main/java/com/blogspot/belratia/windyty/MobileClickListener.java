package com.blogspot.belratia.windyty;

import android.view.View;

class MobileClickListener implements View.OnClickListener {
    final MainActivity activity;

    MobileClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hides the progress bar, exit button and info view if present, then hands control to the
        // page's belratia.mobile.
        if (activity.progressBar != null) activity.progressBar.setVisibility(View.GONE);
        if (activity.exitButton != null) activity.exitButton.setVisibility(View.GONE);
        if (activity.infoWebView != null) {
            activity.infoWebView.setVisibility(View.GONE);
        }
        activity.evaluateScript(";belratia.mobile(belratiaMobile);");
    }
}
