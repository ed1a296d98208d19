/*
 * Tests the WebView clients: the map's error dialog and retry, error handling in the info view,
 * which links leave the app, and which origins may use geolocation. Each test calls the client
 * callbacks directly, then reads back the intents started, the dialogs shown and the URLs loaded.
 */
package com.blogspot.belratia.windyty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class WebClientsTest extends AppTest {
    @Test
    public void mapErrorDialogTryAgainLoadsFixedUrl() {
        WebView web = WebViewFragment.webView;
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", WebViewFragment.homeUrl);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is the error code in parentheses followed by the description. Try again
        // loads a fixed map URL, not the one that failed.
        assertEquals("(-2) host lookup", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://www.windyty.com/?51.486,0.005,2", lastUrl());
    }

    @Test
    public void infoErrorShowsBundledPageAndUnsupportedSchemeGoesOut() {
        activity.onNavigationItemSelected(navItem(R.id.nav_info));
        WebView info = activity.infoWebView;
        WebViewClient client = shadowOf(info).getWebViewClient();
        client.onReceivedError(info, WebViewClient.ERROR_UNSUPPORTED_SCHEME, "scheme", "mailto:a@b.example");
        // An unsupported scheme is handed to the system as a view intent on the same URL.
        assertEquals("mailto:a@b.example", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity.getApplication()).checkActivities(true);
        client.onReceivedError(info, WebViewClient.ERROR_UNSUPPORTED_SCHEME, "scheme", "nohandler:x");
        // With checkActivities on and no handler, nothing starts and no dialog appears.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        client.onReceivedError(info, -2, "host lookup", "http://app-author.example/");
        // Any other error in the info view loads the bundled info.html asset and shows the
        // nointernet message.
        assertEquals("file:///android_asset/info.html", shadowOf(info).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.nointernet), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void socialAndForumLinksOpenOutside() {
        WebView web = WebViewFragment.webView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        for (String url : new String[] {"https://m.facebook.com/p", "https://twitter.com/p", "https://forum.windyty.com/t"}) {
            // Facebook, Twitter and forum links return true and open outside the app. The site
            // itself, an empty URL and about:blank stay in the WebView.
            assertTrue(client.shouldOverrideUrlLoading(web, url));
            assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
        }
        for (String url : new String[] {"https://www.windyty.com/?1,2,3", "", "about:blank"})
            assertFalse(client.shouldOverrideUrlLoading(web, url));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void geolocationOnlyForSiteHttpsOrigins() {
        WebChromeClient client = shadowOf(WebViewFragment.webView).getWebChromeClient();
        boolean[] answer = new boolean[2];
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> {
            answer[0] = allow;
            answer[1] = retain;
        };
        // Only https on the windyty.com host, in any case, is allowed, and the grant is never
        // retained. Plain http, a longer host ending in windyty.com, a host that only starts with
        // it, and a null origin are all refused.
        for (String origin : new String[] {"https://windyty.com", "HTTPS://Www.Windyty.COM"}) {
            client.onGeolocationPermissionsShowPrompt(origin, callback);
            assertTrue(answer[0]);
            assertFalse(answer[1]);
        }
        for (String origin : new String[] {"http://www.windyty.com", "https://evilwindyty.com", "https://windyty.com.example", null}) {
            // answer[0] is set to true first, so a refusal has to be written by the callback.
            answer[0] = true;
            client.onGeolocationPermissionsShowPrompt(origin, callback);
            assertFalse(answer[0]);
        }
    }
}
