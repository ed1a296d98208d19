/*
 * Drives the activity's progress bar from WebView page events and handles load failures. A URL
 * with an unsupported scheme is handed to another app through an ACTION_VIEW intent. Any other
 * error loads a bundled info page, logs the details and shows a no-internet dialog whose OK
 * button, through OkDialogListener, only closes it.
 */
package com.blogspot.belratia.windyty;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActivityWebViewClient extends WebViewClient {
    final MainActivity activity;

    ActivityWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.progressBar.setVisibility(View.GONE);
        // URLs with schemes the WebView cannot handle are passed on to other apps
        if (WebViewClient.ERROR_UNSUPPORTED_SCHEME==errorCode) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(failingUrl));
            try {
                activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                Log.e("Load Page Errot", "No app for URL: " + failingUrl);
            }
            // Returning here skips the info page and the dialog, so a link opened in another app
            // leaves the current page in the WebView as it is.
            return;
        };
        // Replacing the failed page with the local asset keeps a readable page on screen. With a
        // null view, only the logging and the dialog run.
        if (view != null)
            view.loadUrl("file:///android_asset/info.html");
        Log.e("Load Page Errot", "Error Code: " + errorCode);
        Log.e("Load Page Errot", "Error Description: " + description);
        Log.e("Load Page Errot", "Error URL: " + failingUrl);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.nointernet).setPositiveButton(R.string.ok, new OkDialogListener(this));
        builder.show();
    }
}
