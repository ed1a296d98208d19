/*
 * Touch listener that returns false for every event, so the WebView still receives and handles all
 * touches itself.
 */
package com.blogspot.belratia.windyty;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
    final WebViewFragment fragment;

    NoOpTouchListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
