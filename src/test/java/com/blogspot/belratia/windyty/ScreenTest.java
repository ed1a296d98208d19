/*
 * Tests the main screen's views and navigation. This covers the state after start, the info page
 * with its exit button, the search button, back-button handling, saving the map URL on pause, and
 * what opening the drawer does. Each test works on the activity and the static WebView that
 * AppTest.start prepared, and select() picks a drawer item and then drains the looper.
 */
package com.blogspot.belratia.windyty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.GravityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

public class ScreenTest extends AppTest {
    void select(int id) {
        activity.onNavigationItemSelected(navItem(id));
        idle();
    }

    @Test
    public void startShowsMainScreen() {
        // After start, the toolbar serves as the action bar and carries the title. The map WebView
        // has JavaScript, DOM storage and geolocation on, and it exposes a JsBridge as "bridge".
        assertNotNull(activity.getActionBar());
        assertEquals(activity.getTitle(), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.START));
        RoboWebSettings s = (RoboWebSettings) WebViewFragment.webView.getSettings();
        assertTrue(s.getJavaScriptEnabled() && s.getDomStorageEnabled() && s.getGeolocationEnabled());
        assertTrue(shadowOf(WebViewFragment.webView).getJavascriptInterface("bridge") instanceof JsBridge);
        for (int id : new int[] {R.id.fab, R.id.fabExit, R.id.webViewInfo})
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        // The first start sets the rate counter to 1; by then the interstitial is loaded and
        // "Connection done" is logged.
        assertEquals(1, activity.getSharedPreferences("WindytyData", 0).getInt("rateNumber", 0));
        assertEquals(View.GONE, activity.adLayout.getVisibility());
        assertTrue(activity.interstitialAd.isLoaded());
        assertTrue(ShadowLog.getLogsForTag("Windyty").stream().anyMatch(l -> l.msg.equals("Connection done")));
    }

    @Test
    public void infoShowsAuthorPageAndExitLeavesIt() {
        ((JsBridge) shadowOf(WebViewFragment.webView).getJavascriptInterface("bridge")).mobile("true");
        idle();
        select(R.id.nav_info);
        WebView info = activity.infoWebView;
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("http://app-author.example/", shadowOf(info).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.exitButton.getVisibility());
        assertEquals(View.GONE, activity.fab.getVisibility());
        // A page load starts before the exit click, and afterwards the progress bar must be hidden
        // along with the info view and the button.
        shadowOf(info).getWebViewClient().onPageStarted(info, "http://app-author.example/", null);
        activity.exitButton.performClick();
        for (View v : new View[] {info, activity.exitButton, activity.progressBar})
            assertEquals(View.GONE, v.getVisibility());
    }

    @Test
    public void searchButtonTogglesPageSearch() {
        activity.fab.performClick();
        idle();
        assertTrue(lastJs().contains("getElementById('search')"));
    }

    @Test
    public void backClosesDrawerLeavesInfoGoesBackOffSiteElseFinishes() {
        activity.drawer.openDrawer(GravityCompat.START);
        // Back first does nothing but close an open drawer.
        activity.onBackPressed();
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.START));
        select(R.id.nav_info);
        WebView info = activity.infoWebView;
        shadowOf(info).pushEntryToHistory("http://app-author.example/");
        shadowOf(info).pushEntryToHistory("http://app-author.example/more");
        // With two info history entries, back goes back within the info view; once it can go back
        // no further, back hides the view and the exit button.
        activity.onBackPressed();
        assertEquals(1, shadowOf(info).getGoBackInvocations());
        assertEquals(View.VISIBLE, info.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, info.getVisibility());
        assertEquals(View.GONE, activity.exitButton.getVisibility());
        ShadowWebView map = shadowOf(WebViewFragment.webView);
        map.pushEntryToHistory(WebViewFragment.homeUrl);
        map.pushEntryToHistory("https://other.example/");
        // The current map page is off the site, so back goes back in the map view.
        activity.onBackPressed();
        idle();
        assertEquals(1, map.getGoBackInvocations());
        // With a site URL current, back finishes the activity instead, and goBack stays at one
        // call.
        map.pushEntryToHistory("https://www.windyty.com/?50,1,5");
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        idle();
        assertEquals(1, map.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseSavesUrlAndNextScreenReloadsIt() {
        String url = "https://www.windyty.com/?50,1,5";
        shadowOf(WebViewFragment.webView).pushEntryToHistory(url);
        WebView old = WebViewFragment.webView;
        assertTrue(shadowOf(old).wasOnResumeCalled());
        controller.pause();
        // pause copies the current history URL into the static homeUrl and pauses the WebView;
        // destroying the activity then destroys the WebView.
        assertEquals(url, WebViewFragment.homeUrl);
        assertTrue(shadowOf(old).wasOnPauseCalled());
        controller.stop().destroy();
        assertTrue(shadowOf(old).wasDestroyCalled());
        // Because homeUrl is static, the new activity loads the saved URL.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals(url, lastUrl());
    }

    @Test
    public void openingDrawerLeavesInfoAndPollsPage() {
        select(R.id.nav_info);
        // Opening the drawer leaves the info page and polls the map page with monwitTimer.
        activity.drawer.openDrawer(GravityCompat.START);
        idle();
        assertEquals(View.GONE, activity.exitButton.getVisibility());
        assertEquals(View.GONE, activity.infoWebView.getVisibility());
        assertEquals(";monwitTimer();", lastJs());
    }
}
