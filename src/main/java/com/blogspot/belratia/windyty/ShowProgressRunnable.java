/*
 * Shows the activity's progress bar when it exists. Run it on the UI thread, because it changes a
 * view.
 */
package com.blogspot.belratia.windyty;

import android.view.View;

class ShowProgressRunnable implements Runnable {
    final MainActivity activity;

    ShowProgressRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.progressBar != null) {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
