/*
 * Loads WebViewFragment.homeUrl into the shared static WebView. onPause replaces homeUrl with the
 * URL of the page being shown.
 */
package com.blogspot.belratia.windyty;

class LoadHomeUrlRunnable implements Runnable {
    final WebViewFragment fragment;

    LoadHomeUrlRunnable(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WebViewFragment.webView.loadUrl(WebViewFragment.homeUrl);
    }
}
