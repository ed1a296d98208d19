/*
 * Runnable that moves the static WebViewFragment.webView back one page in its history.
 */
package com.blogspot.belratia.windyty;

class GoBackRunnable implements Runnable {
    final MainActivity activity;

    GoBackRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WebViewFragment.webView.goBack();
    }
}
