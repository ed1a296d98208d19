/*
 * Requests garbage collection twice on every tick for as long as the countdown runs; finishing
 * does nothing. WebViewFragment starts it with 30-second ticks.
 */
package com.blogspot.belratia.windyty;

import android.os.CountDownTimer;

class GcTimer extends CountDownTimer {
    final WebViewFragment fragment;

    GcTimer(WebViewFragment fragment, long startTime, long interval) {
        super(startTime, interval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        System.gc();
        System.gc();
    }

    @Override
    public void onFinish() {}
}
