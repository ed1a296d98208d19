/*
 * Tests what the page's JavaScript bridge drives in the activity. This covers history rows filled
 * by dataSend, the row count set by prepare, the mobile flag, the polling script injected after a
 * page finishes, and renaming favourites by reverse geocoding. Each test gets a new local
 * GeocodingServer and the JsBridge registered on the map WebView as "bridge". Names that are found
 * are cached in the MyReverseGeocoderData preferences under "lat,lon" keys. Tests that opt in with
 * @Config replace the platform Geocoder with the Device shadow.
 */
package com.blogspot.belratia.windyty;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import geocoding.GeocodingServer;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowToast;

public class PageAndHistoryTest extends AppTest {
    GeocodingServer server;
    JsBridge bridge;
    SharedPreferences cache;

    /**
     * This runs after AppTest.start, so the WebView and its bridge exist. The geocoder base is set
     * before any dataSend call can start a lookup.
     */
    @Before
    public void serve() throws Exception {
        server = GeocodingServer.start();
        HttpReverseGeocodeTask.geocodeBase = server.baseUrl();
        bridge = (JsBridge) shadowOf(WebViewFragment.webView).getJavascriptInterface("bridge");
        cache = activity.getSharedPreferences("MyReverseGeocoderData", 0);
    }

    @After
    public void unserve() {
        server.stop();
        // Restores the static base, so later tests in the JVM do not call a stopped server.
        HttpReverseGeocodeTask.geocodeBase = "http://maps.googleapis.com";
    }

    /** The device's Geocoder: a locality per latitude (null: an address without one), else no address. */
    @Implements(Geocoder.class)
    public static class Device {
        /**
         * The map is keyed by latitude only, and it is static and never cleared, so entries stay
         * for later tests in the same JVM. After put(10.0, "Springfield"), a lookup at 10.0 gives
         * one UK Address with locality Springfield, and an unknown latitude gives an empty list.
         */
        static final Map<Double, String> places = new HashMap<>();

        @Implementation
        protected static boolean isPresent() {
            // Reports a Geocoder as available, so the app's device path through getFromLocation
            // can be taken.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address a = new Address(Locale.UK);
            a.setLocality(places.get(lat));
            return places.containsKey(lat) ? List.of(a) : List.of();
        }
    }

    /** A TextView's text; with want, first waits up to 10 s for the background lookups to set it. */
    private String text(int id, String want) throws InterruptedException {
        TextView t = activity.findViewById(id);
        // Up to 500 rounds of 20 ms make about 10 s. A null want skips the loop and reads the text
        // at once; otherwise the sleep gives the background lookups time, and idle() runs the view
        // updates they post.
        for (int i = 0; want != null && i < 500 && !want.contentEquals(t.getText()); i++) {
            idle();
            Thread.sleep(20);
        }
        return t.getText().toString();
    }

    private int vis(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void pageFinishedInjectsScriptAndPollsUntilBridgeCall() {
        WebView w = WebViewFragment.webView;
        // Calls the client directly with the current URL. Running a single posted task is enough
        // for the injected script to be evaluated.
        shadowOf(w).getWebViewClient().onPageFinished(w, lastUrl());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(lastJs().contains("function bridgeTimer()"));
        // "x" marks the latest evaluation; 3 s later the page is polled again with ;bridgeTimer(),
        // which replaces it.
        w.evaluateJavascript("x", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(";bridgeTimer();", lastJs());
        // Once the bridge reports through prepare, polling stops, so 9 s later "x" is still the
        // last script.
        bridge.prepare("0");
        w.evaluateJavascript("x", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("x", lastJs());
    }

    @Test
    public void favouritesFillRowsAndShowSearch() throws Exception {
        // The arguments are row, code, latitude, longitude and name. Row 1 shows the name and
        // "lat; lon", and since no place name comes back for 0.0,-30.0, "Home" stays.
        bridge.dataSend("1", "LPAZ", "0.0", "-30.0", "Home");
        // prepare("2") shows only rows one and two, and mobile("true") shows the history header
        // and the search button.
        bridge.prepare("2");
        bridge.mobile("true");
        idle();
        assertEquals("Home", text(R.id.label1, null));
        assertEquals("0.0; -30.0", text(R.id.text1, null));
        assertEquals(VISIBLE, vis(R.id.textHistory));
        assertEquals(VISIBLE, vis(R.id.linearLayout2));
        assertEquals(GONE, vis(R.id.linearLayout3));
        assertEquals(VISIBLE, vis(R.id.fab));
    }

    @Test
    public void bridgeCountAndMobileRules() {
        // A count of six is capped to five rows.
        bridge.prepare("6");
        idle();
        assertEquals(5, activity.count);
        bridge.prepare("3");
        // A non-numeric count changes nothing: three rows stay shown and the fourth stays hidden.
        bridge.prepare("x");
        idle();
        assertEquals(VISIBLE, vis(R.id.linearLayout3));
        assertEquals(GONE, vis(R.id.linearLayout4));
        bridge.prepare("0");
        // The last mobile value wins, so after false the history header and button are hidden; a
        // count of 0 hides the first row.
        bridge.mobile("true");
        bridge.mobile("false");
        idle();
        assertEquals(GONE, vis(R.id.textHistory));
        assertEquals(GONE, vis(R.id.linearLayout1));
        assertEquals(GONE, vis(R.id.fab));
        // While the info page is selected, mobile("true") does not bring the search button back.
        activity.onNavigationItemSelected(navItem(R.id.nav_info));
        bridge.mobile("true");
        idle();
        assertEquals(GONE, vis(R.id.fab));
    }

    @Test
    public void httpGeocoderNamesFavouriteNearPlace() throws Exception {
        // The sea point gets no place name, so it keeps "Sea" and gets no cache entry. The London
        // point is renamed and cached under "51.5,-0.12".
        bridge.dataSend("2", "X", "0.0", "-30.0", "Sea");
        bridge.dataSend("1", "EGLL", "51.5", "-0.12", "Home");
        assertEquals("London", text(R.id.label1, "London"));
        assertEquals("London", cache.getString("51.5,-0.12", null));
        assertEquals("Sea", text(R.id.label2, null));
        assertFalse(cache.contains("0.0,-30.0"));
    }

    @Test
    @Config(shadows = Device.class)
    public void deviceLocalityNamesFavourite() throws Exception {
        // With the Device shadow, the device's locality names the favourite and is cached under
        // its key.
        Device.places.put(10.0, "Springfield");
        bridge.dataSend("1", "X", "10.0", "20.0", "Home");
        assertEquals("Springfield", text(R.id.label1, "Springfield"));
        assertEquals("Springfield", cache.getString("10.0,20.0", null));
    }

    @Test
    @Config(shadows = Device.class)
    public void cacheAndResultFilter() throws Exception {
        // A cached name is used as it is. The cached "a null" for 51.5, and the device names
        // "nullville" and "", are passed over. Row 4 still gets London from the HTTP server, while
        // rows 2 and 3 keep their own names and nothing is cached for them.
        cache.edit().putString("1.0,1.0", "Cached").putString("51.5,-0.12", "a null").commit();
        Device.places.put(2.0, "nullville");
        Device.places.put(3.0, "");
        Device.places.put(51.5, null);
        bridge.dataSend("1", "A", "1.0", "1.0", "a");
        idle();
        assertEquals("Cached", text(R.id.label1, null));
        bridge.dataSend("2", "B", "2.0", "2.0", "b");
        bridge.dataSend("3", "C", "3.0", "3.0", "c");
        bridge.dataSend("4", "D", "51.5", "-0.12", "d");
        assertEquals("London", text(R.id.label4, "London"));
        assertEquals("b", text(R.id.label2, null));
        assertEquals("c", text(R.id.label3, null));
        assertFalse(cache.contains("2.0,2.0") || cache.contains("3.0,3.0"));
    }

    @Test
    public void tapHistoryRowLoadsItsPlace() {
        bridge.dataSend("1", "A", "0.0", "-30.0", "a");
        bridge.dataSend("2", "B", "-10.5", "-20.25", "b");
        bridge.prepare("2");
        idle();
        activity.drawer.openDrawer(0);
        activity.findViewById(R.id.linearLayout2).performClick();
        idle();
        // Row 2 holds -10.5,-20.25, and the URL puts the pair in the path and again in the query
        // with zoom 8.
        assertEquals("https://www.windyty.com/-10.5/-20.25?-10.5,-20.25,8", lastUrl());
        assertFalse(activity.drawer.isDrawerOpen(0));
        // The drawer closes and the search_message toast follows.
        assertEquals(activity.getString(R.string.search_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensSettingsAndStartsAdTimer() {
        activity.drawer.openDrawer(0);
        activity.onNavigationItemSelected(navItem(R.id.nav_share));
        idle();
        // Share clicks the page's settings icon through JavaScript and closes the drawer. lastTime
        // stays 0 until the delayed interstitial step runs, which has happened after 7 s.
        assertTrue(lastJs().contains("getElementById('settings-icon').click()"));
        assertFalse(activity.drawer.isDrawerOpen(0));
        assertEquals(0, activity.lastTime);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNotEquals(0, activity.lastTime);
    }
}
