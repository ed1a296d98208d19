/*
 * Runs the app once under Robolectric with native graphics and records what it shows. It points
 * reverse geocoding at a local GeocodingServer, then builds and resumes MainActivity and drains
 * posted work. It prints the map URL and each drawer menu title, then draws the window into a
 * bitmap saved as a PNG.
 */
package com.blogspot.belratia.windyty;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;

import geocoding.GeocodingServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: Robolectric, the host, creates MainActivity and shows it. Prints the map's URL
 * and the drawer's menu, and saves the main screen as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void launch() throws Exception {
        GeocodingServer geocoder = GeocodingServer.start();
        // This is set before the activity is built, so any lookup made during start goes to the
        // local server.
        HttpReverseGeocodeTask.geocodeBase = geocoder.baseUrl();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Map URL: " + shadowOf(WebViewFragment.webView).getLastLoadedUrl());
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu item: " + menu.getItem(i).getTitle());
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which relies on setup() having run
        // layout; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        geocoder.stop();
    }
}
