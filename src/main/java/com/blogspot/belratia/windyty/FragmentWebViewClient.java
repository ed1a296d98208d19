/*
 * Web client for the fragment's WebView. After each page load, it injects one script that adapts
 * the page layout for mobile and defines bridgeTimer, then starts a PageTimer that calls
 * bridgeTimer every three seconds. The timer stops when a JsBridge callback cancels it or when a
 * minute passes. bridgeTimer reads the favourites saved in localStorage, passes them to JsBridge
 * numbered from 1, and ends with prepare. The older error callback opens a retry dialog, while the
 * request-based and HTTP error callbacks only log, and links to a few external hosts open outside
 * the WebView.
 */
package com.blogspot.belratia.windyty;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class FragmentWebViewClient extends WebViewClient {
    final WebViewFragment fragment;

    FragmentWebViewClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String js = "";
        // The setup sits inside if(!bridgeFirst). bridgeFirst is declared with var further on, and
        // JavaScript hoists that declaration, so on a page's first injection it is undefined and
        // the block runs. bridgeTimer evaluates the stored favs text as an object literal; if
        // nothing is stored it becomes null, the for-in loop does nothing and prepare(0) is sent.
        // The loop sends at most six entries, numbered 1 to 6.
        String bridgeall = "if(!bridgeFirst){var bridgeMobile = true; function isvisible(obj) {return obj.offsetWidth > 0 && obj.offsetHeight > 0; };;" +
                "function bridgeTimer(){" +
                "if (bridge!==undefined) {" +
                    "bridge.mobile(bridgeMobile); "+
                    "eval(\"var tabStorage = \" + localStorage.getItem('favs')); " +
                    "var bridgeLen =0; " +
                    "for(var key in tabStorage){if(bridgeLen>5){break;};" +
                        "bridgeLen++; " +
                        "bridge.dataSend(bridgeLen, tabStorage[key]['icao'], tabStorage[key]['lat'], tabStorage[key]['lon'], tabStorage[key]['name']);" +
                        "} " +
                    "bridge.prepare(bridgeLen);" +
                "}} " +
                "/*setInterval(bridgeTimer, 3000)*/;;";
        // When tools-icon has no size, it is hidden and the page counts as mobile. When it is
        // visible, bridgeMobile turns false unless the window is exactly 800 pixels wide. The last
        // brace closes the if(!bridgeFirst) block, so every fragment appended after this runs on
        // every injection.
        bridgeall = bridgeall + "var elLupa=document.getElementById('tools-icon'); if(!isvisible(elLupa)) {elLupa.className = \"mobilehide\";bridgeMobile = true;} else {if (window.innerWidth!=800)bridgeMobile = false;}; }; ";

        // Setting bridgeFirst makes a later injection into the same document skip the guarded
        // block, while bridgeMobile keeps its first value. bridgeall2 and bridgeall3 pick
        // mobilehide or mobileonly from bridgeMobile, and bridgeall31 picks by whether the search
        // element is visible.
        String bridgeall2 = "var bridgeFirst = true;;var el=document.getElementById('settings-icon'); if(bridgeMobile){el.className = \"mobilehide\";} else {el.className = \"mobileonly\";}; ;";
        String bridgeall3 = "var el=document.getElementsByClassName('location')[0]; if(bridgeMobile){el.className = \"mobilehide\";} else {el.className = \"mobileonly\";};";
        // The leading semicolons keep each fragment a separate statement once they are joined
        // without spaces.
        String bridgeall31 = ";var el=document.getElementById('search'); if(isvisible(el)){el.className = \"mobilehide\";} else {el.className = \"mobileonly\";};";
        String bridgeall4 = ";var el=document.getElementById('navmenu'); el.style.zIndex='980';";
        String bridgeall5 = ";if(bridgeMobile){var el = document.getElementById('legend'); el.style.display='block'; el.style.top ='5px'; el.style.bottom = window.screen.height+ \"px\";};";
        // On mobile, the settings panel fills the viewport and scrolls. Its z-index of 1000 puts
        // it above navmenu, which is set to 980 just before.
        String bridgeall6 = "if(bridgeMobile){var el = document.getElementById('plugin-settings');el.style.overflow='scroll'; el.style.overflowX = 'auto';el.style.top = '0px'; el.style.bottom = '0px'; el.style.right = '0px'; el.style.left = '0px';el.style.zIndex='1000'; var el = document.getElementById('settings-form');el.style.width='370px';}";
        // inject a script that adapts the page layout and reports the stored favourites to the JS bridge
        js = bridgeall+bridgeall2+bridgeall3+bridgeall31+bridgeall4+bridgeall5+bridgeall6;
        fragment.evaluateJs(js);
        // The previous page's timer is cancelled first, so only one PageTimer polls at a time.
        if (fragment.pageTimer!=null)
            fragment.pageTimer.cancel();
        // 60,000 ms with 3,000 ms ticks gives about 20 calls of bridgeTimer(). Polling stops
        // sooner because every JsBridge callback cancels pageTimer.
        fragment.pageTimer = new PageTimer(this, 1*60*1000, 3*1000);
        fragment.pageTimer.start();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Log.e("Windyty", "Error Code: " + errorCode);
        Log.e("Windyty", "Error Description: " + description);
        Log.e("Windyty", "Error URL: " + failingUrl);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(R.string.nointernet).setMessage("(" + errorCode + ") " + description).setPositiveButton(fragment.getString(R.string.tryAgain), new TryAgainDialogListener(this)).setNegativeButton(R.string.cancel, new CancelDialogListener(this));
        builder.show();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Log.e("Windyty", "Error Code: onReceivedError");
        Log.e("Windyty", "Error Description: " + error.toString());
        Log.e("Windyty", "Error URL: " + request.toString());
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        Log.e("Windyty", "Error Code: onReceivedHttpError");
        Log.e("Windyty", "Error Description: " + errorResponse.toString());
        Log.e("Windyty", "Error URL: " + request.toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = false;
        Log.d("Windyty", "shouldOverrideUrlLoading url: " + url);
        if (url.length()>0 && Uri.parse(url).getHost() != null) {
            if (Uri.parse(url).getHost().endsWith("facebook.com")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(browserIntent);
                handled = true;
            } else if (Uri.parse(url).getHost().endsWith("twitter.com")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(browserIntent);
                handled = true;
            } else if (Uri.parse(url).getHost().endsWith("forum.windyty.com")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(browserIntent);
                handled = true;
            };
        }
        return handled;
    }
}
