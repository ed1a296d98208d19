/*
 * Loads a fixed windyty.com URL into the shared static WebView; the listener field is only held.
 */
package com.blogspot.belratia.windyty;

class LoadCoordinatesRunnable implements Runnable {
    final TryAgainDialogListener listener;

    LoadCoordinatesRunnable(TryAgainDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        WebViewFragment.webView.loadUrl("https://www.windyty.com/?51.486,0.005,2");
    }
}
