/*
 * WebViewFragment.evaluateJs posts this to run a script in the static webView on the UI thread,
 * with the result discarded. The fragment field is only held.
 */
package com.blogspot.belratia.windyty;

class FragmentEvaluateRunnable implements Runnable {
    final WebViewFragment fragment;
    final String script;

    FragmentEvaluateRunnable(WebViewFragment fragment, String script) {
        this.fragment = fragment;
        this.script = script;
    }

    @Override
    public void run() {
        WebViewFragment.webView.evaluateJavascript(script, null);
    }
}
