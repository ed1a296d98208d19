/*
 * Countdown that, on each tick, logs the remaining time and runs bridgeTimer() in the fragment's
 * page. Nothing happens when it finishes.
 */
package com.blogspot.belratia.windyty;

import android.os.CountDownTimer;
import android.util.Log;

class PageTimer extends CountDownTimer {
    final FragmentWebViewClient client;

    PageTimer(FragmentWebViewClient client, long startTime, long interval) {
        super(startTime, interval);
        this.client = client;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.d("Windyty", "Page Timer: " + millisUntilFinished);
        // If the page has not defined bridgeTimer yet, the call fails inside the page and nothing
        // reaches Java. The next tick tries again.
        client.fragment.evaluateJs(";bridgeTimer();");
    }

    @Override
    public void onFinish() {}
}
