// Stand-in for the support library's ActionBarDrawerToggle: the toolbar's navigation button
// (a framework icon) opens and closes an android.support.v4.widget.DrawerLayout.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openRes;
    private final int closeRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openRes = openRes;
        this.closeRes = closeRes;
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(openRes);
        toolbar.setNavigationOnClickListener(v -> {
            // Ignores the drawer's lock mode, which the library's toggle checks before opening or
            // closing the drawer.
            if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START);
            else drawer.openDrawer(GravityCompat.START);
            syncState();
        });
    }

    /** Syncs the button's description with the drawer state. */
    public void syncState() {
        toolbar.setNavigationContentDescription(drawer.isDrawerOpen(GravityCompat.START) ? closeRes : openRes);
    }

    /**
     * Empty here, whereas the library's toggle moves its animated arrow icon with the slide
     * offset.
     */
    @Override
    public void onDrawerSlide(View drawerView, float offset) {}

    @Override
    public void onDrawerStateChanged(int state) {}

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}
