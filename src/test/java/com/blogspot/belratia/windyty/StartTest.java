/*
 * Checks the first screen: the map WebView has loaded WebViewFragment.homeUrl, and the drawer menu
 * holds exactly share, location and info, in that order.
 */
package com.blogspot.belratia.windyty;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.NavigationView;
import android.view.Menu;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void startLoadsHomeUrlAndDrawerMenu() {
        assertEquals(WebViewFragment.homeUrl, lastUrl());
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals(3, menu.size());
        assertEquals(R.id.nav_share, menu.getItem(0).getItemId());
        assertEquals(R.id.nav_location, menu.getItem(1).getItemId());
        assertEquals(R.id.nav_info, menu.getItem(2).getItemId());
    }
}
