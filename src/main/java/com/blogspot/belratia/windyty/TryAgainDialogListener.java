/*
 * Handler for the Try again button of the page-error dialog. It posts a load of a fixed
 * windyty.com address to the shared WebView rather than retrying the failed URL.
 */
package com.blogspot.belratia.windyty;

import android.content.DialogInterface;

class TryAgainDialogListener implements DialogInterface.OnClickListener {
    final FragmentWebViewClient client;

    TryAgainDialogListener(FragmentWebViewClient fragmentWebViewClient) {
        this.client = fragmentWebViewClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Posting queues the load on the WebView's thread, where it runs after the click handler
        // returns.
        WebViewFragment.webView.post(new LoadCoordinatesRunnable(this));
    }
}
