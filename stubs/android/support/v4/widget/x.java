// Stand-in for the support library's DrawerLayout.DrawerListener; DrawerLayout calls a(View) on open and b(View) on close.
package android.support.v4.widget;

import android.view.View;

public interface x {
    void a(View drawer, float offset);

    void a(int state);

    void a(View drawer);

    void b(View drawer);
}
