/*
 * Hosts the single WebView that shows the site. onCreateView enables JavaScript, storage and
 * geolocation, attaches the chrome client, page client, JS bridge and touch listener, then posts
 * the first load of homeUrl. The WebView and the fragment are kept in static fields, which the
 * runnables and dialog listeners use directly. onPause saves the current URL as homeUrl for the
 * next load, and onDestroy destroys and clears the WebView. pageTimer is managed by
 * FragmentWebViewClient and JsBridge, while gcTimer is started here.
 */
package com.blogspot.belratia.windyty;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewFragment extends Fragment {
    /**
     * Static, so it is shared by every fragment instance. It is null before onCreateView and after
     * onDestroy.
     */
    public static WebView webView = null;
    public static WebViewFragment instance = null;
    public static String homeUrl = "https://www.windyty.com/";
    /**
     * Package-visible so FragmentWebViewClient can replace it and JsBridge can cancel it.
     */
    CountDownTimer pageTimer = null;
    private CountDownTimer gcTimer = null;

    /**
     * Posts the script to the WebView's queue; once onDestroy() has cleared webView, the call does
     * nothing.
     */
    synchronized void evaluateJs(String js) {
        try {
            if (webView!=null) {
                webView.post(new FragmentEvaluateRunnable(this, js));
            }
        } catch (Exception e) {
            Log.e("Windyty", "WebView Exception", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        Log.d("Windyty", "ViewFragment onResume()");
    }

    @Override
    public void onPause() {
        // The URL is read before webView.onPause(). A recreated fragment then reopens the last
        // page instead of the site root.
        homeUrl = webView.getUrl();
        webView.onPause();
        super.onPause();
        Log.d("Windyty", "ViewFragment onPause() url: " + homeUrl);
    }

    @Override
    public void onDestroy() {
        if (this.gcTimer!=null)
            this.gcTimer.cancel();
        // Setting webView to null after destroying it makes evaluateJs stop posting, because
        // evaluateJs checks webView for null.
        webView.destroy();
        webView = null;
        super.onDestroy();
        Log.d("Windyty", "ViewFragment onDestroy()");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view, container, false);

        this.webView = (WebView) view.findViewById(R.id.webview2);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAppCacheEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setGeolocationEnabled(true);
        this.webView.getSettings().setGeolocationDatabasePath(getActivity().getFilesDir().getPath() + "/databases/");
        this.webView.setWebChromeClient(new GeolocationChromeClient(this));
        this.webView.setWebViewClient(new FragmentWebViewClient(this));
        // Page scripts reach this object as window.bridge, the name the injected script calls.
        this.webView.addJavascriptInterface(new JsBridge(this), "bridge");
        this.webView.setOnTouchListener(new NoOpTouchListener(this));
        // Posting defers the first load until the view is attached, after every client has been
        // set.
        this.webView.post(new LoadHomeUrlRunnable(this));
        if (this.gcTimer != null)
            this.gcTimer.cancel();
        // 60*3600*1000 is 216,000,000 ms, or 60 hours, which still fits in an int. With 30-second
        // ticks, GcTimer calls System.gc() about every 30 seconds while the fragment lives.
        this.gcTimer = new GcTimer(this, 60*3600*1000, 30*1000);
        this.gcTimer.start();

        instance = this;
        return view;
    }
}
