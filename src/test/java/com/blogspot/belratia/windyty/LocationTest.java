/*
 * Tests the drawer's location item against a simulated LocationManager. The permissions granted,
 * the state of each provider and the locations reported decide what the activity does: it shows
 * its progress bar, asks for GPS, shows a toast, requests permission, or loads the map URL for the
 * first location. The fix helper reports a Location and drains the looper. The answer helper
 * delivers a permission result and reports whether a new dialog appeared. looper.idleFor advances
 * the main looper's clock so that delayed tasks run.
 */
package com.blogspot.belratia.windyty;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.DialogInterface.*;
import static android.content.pm.PackageManager.*;
import static android.location.LocationManager.*;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MenuItem;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.*;

public class LocationTest extends AppTest {
    MenuItem nav;
    ShadowLocationManager lm;
    ShadowApplication app;
    ShadowLooper looper;

    @Before
    public void device() {
        nav = navItem(R.id.nav_location);
        lm = shadowOf(activity.getSystemService(LocationManager.class));
        app = shadowOf(activity.getApplication());
        looper = shadowOf(Looper.getMainLooper());
    }

    /** The device reports a fix. */
    private void fix(String provider, double lat, double lon, double altitude) {
        Location l = new Location(provider);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAltitude(altitude);
        lm.simulateLocation(l);
        idle();
    }

    /** The device answers a permission request; tells whether a new dialog came up. */
    private boolean answer(int code, int... results) {
        Dialog before = ShadowAlertDialog.getLatestDialog();
        // Permission names are left null; only the request code and the results array reach the
        // activity's handler.
        activity.onRequestPermissionsResult(code, new String[results.length], results);
        idle();
        // This compares by identity, so any newer dialog counts as new, even one that looks the
        // same.
        return ShadowAlertDialog.getLatestDialog() != before;
    }

    @Test
    public void networkFixLoadsMap() {
        app.grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        activity.onNavigationItemSelected(nav);
        idle();
        assertEquals(VISIBLE, activity.progressBar.getVisibility());
        fix(NETWORK_PROVIDER, 45.1, 7.6, 0);
        looper.idleFor(Duration.ofSeconds(30));
        // The query holds lat, lon and zoom 16: 45.1 and 7.6 give ?45.1,7.6,16, and the bar is
        // hidden once the map loads.
        assertEquals("https://www.windyty.com/?45.1,7.6,16", lastUrl());
        assertEquals(GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void networkBeforeGpsAndAltitudeBands() {
        app.grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        activity.onNavigationItemSelected(nav);
        idle();
        fix(NETWORK_PROVIDER, 1.5, 2.5, 0);
        fix(GPS_PROVIDER, 3.5, 4.5, 0);
        // The GPS location at 3.5, 4.5 came after the network location for the same request, and
        // it did not replace the URL.
        assertEquals("https://www.windyty.com/?1.5,2.5,16", lastUrl());
        // Each pair traces an altitude band. Below 200 there is no level prefix; 200 and 299.9
        // give 975.0h; 300 gives 950.0h; 1000 gives 850.0h; 11699.9 gives 200.0h; 11700 gives
        // 150.0h.
        double[] altitudes = {199.9, 200, 299.9, 300, 1000, 11699.9, 11700};
        String[] levels = {"", "975.0h,", "975.0h,", "950.0h,", "850.0h,", "200.0h,", "150.0h,"};
        for (int i = 0; i < altitudes.length; i++) {
            // Each round selects the item again to start a new request, so the GPS location is
            // taken. The cast (double) i makes the latitude print as 0.0, 1.0 and so on, as it
            // appears in the URL.
            activity.onNavigationItemSelected(nav);
            idle();
            fix(GPS_PROVIDER, i, 9.5, altitudes[i]);
            assertEquals("https://www.windyty.com/?" + levels[i] + (double) i + ",9.5,16", lastUrl());
        }
    }

    @Test
    public void gpsOffDialogOpensSettingsOrSearches() {
        app.grantPermissions(ACCESS_FINE_LOCATION);
        // With only fine permission held and GPS off, selecting the item brings up an alert dialog
        // first.
        lm.setProviderEnabled(GPS_PROVIDER, false);
        activity.onNavigationItemSelected(nav);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens the system location source settings. If no location arrives
        // within the next 30 s, the no_location_permission toast appears.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        looper.idleFor(Duration.ofSeconds(30));
        assertEquals(activity.getString(R.string.no_location_permission), ShadowToast.getTextOfLatestToast());
        activity.onNavigationItemSelected(nav);
        idle();
        // The negative button searches without GPS, so a network location still loads the map.
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick();
        idle();
        fix(NETWORK_PROVIDER, 5.5, 6.5, 0);
        looper.idleFor(Duration.ofSeconds(30));
        assertEquals("https://www.windyty.com/?5.5,6.5,16", lastUrl());
    }

    @Test
    public void noPermissionShowsMessageAndHidesBar() {
        activity.onNavigationItemSelected(nav);
        idle();
        assertEquals(activity.getString(R.string.no_location_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(GONE, activity.progressBar.getVisibility());
        // With nothing granted, the activity requests permission with code 1, shows the toast and
        // hides the bar.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void permissionAnswers() {
        app.grantPermissions(ACCESS_FINE_LOCATION);
        lm.setProviderEnabled(GPS_PROVIDER, false);
        // With GPS off, codes 1 and 2 bring up a dialog after a grant. Code 2 also does so when
        // denied or when the results are empty, as Android delivers for an interrupted request.
        // Code 3 and a denied code 1 bring up nothing.
        assertTrue(answer(1, PERMISSION_GRANTED));
        assertTrue(answer(2, PERMISSION_GRANTED));
        assertTrue(answer(2, PERMISSION_DENIED));
        assertTrue(answer(2));
        assertFalse(answer(3, PERMISSION_GRANTED));
        assertFalse(answer(1, PERMISSION_DENIED));
        // Within 3 s of looper time, one of these answers has led to a new permission request with
        // code 2.
        looper.idleFor(Duration.ofSeconds(3));
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        app.grantPermissions(ACCESS_COARSE_LOCATION);
        // Once coarse permission is held too, an empty answer to code 1 still brings up a dialog.
        assertTrue(answer(1));
    }
}
