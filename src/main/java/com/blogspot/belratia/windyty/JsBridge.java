/*
 * Page scripts see this object as window.bridge. It receives the favourites and layout mode that
 * the injected bridgeTimer reports, then forwards them to MainActivity as history items, a history
 * row count and FAB visibility. Every callback first cancels the fragment's PageTimer, so polling
 * stops at the page's first report. JavascriptInterface methods are called on a WebView background
 * thread, not the UI thread.
 */
package com.blogspot.belratia.windyty;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class JsBridge {
    int pageCount;
    String lats[];
    String lons[];
    String names[];
    String icaos[];

    final WebViewFragment fragment;

    JsBridge(WebViewFragment fragment) {
        this.fragment = fragment;
        pageCount = 0;
        // There are six slots, indexed 0 to 5. The injected script numbers favourites from 1, so
        // slot 0 gets no data from it.
        lats = new String[6];
        lons = new String[6];
        names = new String[6];
        icaos = new String[6];
    }

    @JavascriptInterface
    public void dataSend(String str, String icao, String lat, String lon, String name) {
        if (fragment.pageTimer!=null)
            fragment.pageTimer.cancel();
        try {
            int number = Integer.parseInt(str);
            // Numbers above 5 are dropped, so the sixth favourite the script can send, numbered 6,
            // is ignored. A negative or non-numeric value throws, and the catch block logs it.
            if (number<=5) {
                icaos[number] = icao;
                lats[number] = lat;
                lons[number] = lon;
                names[number] = name;
                MainActivity activity = (MainActivity) fragment.getActivity();
                if (activity != null) {
                    activity.addHistoryItem(number,icaos[number], lats[number], lons[number], names[number]);
                }
            }
        } catch (Exception e) {
            Log.e("Windyty", "prepare ", e);
        }
    }

    @JavascriptInterface
    public void mobile(String str) {
        if (fragment.pageTimer!=null)
            fragment.pageTimer.cancel();
        // Any string containing "true" counts as mobile. For example, "true" passes true to
        // setFabVisible and "false" passes false.
        boolean mobile = str.contains("true");
        MainActivity activity = (MainActivity) fragment.getActivity();
        if (activity != null) {
            activity.setFabVisible(mobile);
        }
    }

    @JavascriptInterface
    public void prepare(String str) {
        if (fragment.pageTimer!=null)
            fragment.pageTimer.cancel();
        try {
            // If the string cannot be parsed, pageCount keeps its previous value. The result is
            // then capped at 5 to match the five history rows.
            pageCount = Integer.parseInt(str);
        } catch (Exception e) {
            Log.e("Windyty", "prepare ", e);
        }
        if(pageCount>5) pageCount=5;
        MainActivity activity = (MainActivity) fragment.getActivity();
        if (activity != null) {
            activity.updateHistoryVisibility(pageCount);
        }
    }
}
