/*
 * Answers the page's geolocation prompts without asking the user. Access is granted only to HTTPS
 * origins whose host is windyty.com or a subdomain of it.
 */
package com.blogspot.belratia.windyty;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

class GeolocationChromeClient extends WebChromeClient {
    final WebViewFragment fragment;

    GeolocationChromeClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The third argument, false, means the answer is not remembered, so each later request
        // comes back here.
        callback.invoke(origin, isAppOrigin(origin), false);
    }

    private static boolean isAppOrigin(String origin) {
        if (origin == null)
            return false;
        Uri uri = Uri.parse(origin);
        String host = uri.getHost();
        if (!"https".equalsIgnoreCase(uri.getScheme()) || host == null)
            return false;
        host = host.toLowerCase();
        return host.equals("windyty.com") || host.endsWith(".windyty.com");
    }
}
