/*
 * Countdown that does nothing on each tick. When it runs out, it asks the user for coarse location
 * permission on behalf of the activity.
 */
package com.blogspot.belratia.windyty;

import android.os.CountDownTimer;
import android.util.Log;

class CoarsePermissionTimer extends CountDownTimer {
    final MainActivity activity;

    CoarsePermissionTimer(MainActivity activity, long startTime, long interval) {
        super(startTime, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        Log.d("Windyty", "Coarse location requested!");
        // Request code 2 is the value the activity's permission-result callback receives for this
        // request.
        android.support.v4.app.ActivityCompat.requestPermissions(this.activity, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
    }
}
