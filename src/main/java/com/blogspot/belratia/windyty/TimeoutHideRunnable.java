/*
 * LocationTimeoutTimer posts this to the UI thread to hide the activity's progress bar, which it
 * reaches through the timer.
 */
package com.blogspot.belratia.windyty;

import android.view.View;

class TimeoutHideRunnable implements Runnable {
    final LocationTimeoutTimer timer;

    TimeoutHideRunnable(LocationTimeoutTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        this.timer.activity.progressBar.setVisibility(View.GONE);
    }
}
