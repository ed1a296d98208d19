/*
 * Hides the activity's progress bar. Run it on the UI thread, and only once progressBar has been
 * set, because it is dereferenced directly.
 */
package com.blogspot.belratia.windyty;

import android.view.View;

class HideProgressRunnable implements Runnable {
    final MainActivity activity;

    HideProgressRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
