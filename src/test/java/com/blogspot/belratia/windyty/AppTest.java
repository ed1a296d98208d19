/*
 * Base for the app's Robolectric tests. Before each test it clears the statics that
 * WebViewFragment keeps, then builds and resumes MainActivity and drains the main looper, so
 * subclasses start from an activity that is already shown. Its helpers read the drawer menu, and
 * what the shared WebView last loaded or evaluated.
 */
package com.blogspot.belratia.windyty;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts MainActivity as the launcher does; the fragment's statics are reset for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        // Statics outlive a test in the same JVM, so clearing them keeps one test's fragment, view
        // or saved URL from leaking into the next.
        WebViewFragment.instance = null;
        WebViewFragment.webView = null;
        WebViewFragment.homeUrl = "https://www.windyty.com/";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void stop() {
        WebViewFragment.instance = null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drawer's menu item with the given id. */
    MenuItem navItem(int id) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(id);
    }

    String lastJs() {
        return shadowOf(WebViewFragment.webView).getLastEvaluatedJavascript();
    }

    String lastUrl() {
        return shadowOf(WebViewFragment.webView).getLastLoadedUrl();
    }
}
