/*
 * Runs the given script in the static WebViewFragment.webView and discards its result. Run it on
 * the UI thread, and only while webView is non-null.
 */
package com.blogspot.belratia.windyty;

class EvaluateScriptRunnable implements Runnable {
    final MainActivity activity;
    final String script;

    EvaluateScriptRunnable(MainActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public void run() {
        WebViewFragment.webView.evaluateJavascript(this.script, null);
    }
}
