/*
 * Counts down once, and on finish shows the activity's interstitial ad if it is loaded and enough
 * time has passed since activity.lastTime. Otherwise it logs "Not loaded". Ticks do nothing.
 */
package com.blogspot.belratia.windyty;

import android.os.CountDownTimer;
import android.util.Log;

class AdRefreshTimer extends CountDownTimer {
    final MainActivity activity;

    AdRefreshTimer(final MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        long time = System.currentTimeMillis();
        if (activity.interstitialAd == null) activity.loadInterstitial();
        // Show the ad only when it is ready and at most once every three minutes
        if (activity.interstitialAd.isLoaded() && activity.lastTime < time - 180000) {
            // lastTime is stamped before show(), so any later finish inside the window goes to the
            // log branch.
            activity.lastTime = time;
            activity.interstitialAd.show();
        } else {
            Log.d("Windyty", "Not loaded");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
