// Stand-in for the support library's ActionBarDrawerToggle: the toolbar's navigation button
// (a framework icon) opens and closes an android.support.v4.widget.DrawerLayout.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.x;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class e implements x {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openRes;
    private final int closeRes;

    public e(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openRes = openRes;
        this.closeRes = closeRes;
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(openRes);
        toolbar.setNavigationOnClickListener(v -> {
            if (drawer.f(GravityCompat.START)) drawer.e(GravityCompat.START);
            else drawer.openDrawer(GravityCompat.START);
            a();
        });
    }

    /** Syncs the button's description with the drawer state. */
    public void a() {
        toolbar.setNavigationContentDescription(drawer.f(GravityCompat.START) ? closeRes : openRes);
    }

    @Override
    public void a(View drawerView, float offset) {}

    @Override
    public void a(int state) {}

    @Override
    public void a(View drawerView) {
        a();
    }

    @Override
    public void b(View drawerView) {
        a();
    }
}
