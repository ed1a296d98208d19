/*
 * Deadline for a location search. Each tick logs the remaining time; when time runs out, the
 * activity's search is finished and the progress bar is hidden on the UI thread.
 */
package com.blogspot.belratia.windyty;

import android.os.CountDownTimer;
import android.util.Log;

class LocationTimeoutTimer extends CountDownTimer {
    final MainActivity activity;

    LocationTimeoutTimer(MainActivity activity, long startTime, long interval) {
        super(startTime, interval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.finishLocationSearch();
        if (this.activity.progressBar != null) {
            // progressBar is checked for null here, before posting, and TimeoutHideRunnable reads
            // it again when it runs.
            this.activity.runOnUiThread(new TimeoutHideRunnable(this));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.d("Windyty", "Timer: " + millisUntilFinished);
    }
}
