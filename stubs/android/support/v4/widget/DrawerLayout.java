// Stand-in for the support library's DrawerLayout, handing on to android.widget.FrameLayout.
// The first child is the content, the second the drawer; it starts hidden and shows over the
// content when open (give it android:layout_gravity="start"). Gravity arguments are ignored.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    private final List<x> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(1).setVisibility(GONE);
    }

    /** Replaces the listeners with this one. */
    public void setDrawerListener(x listener) {
        listeners.clear();
        listeners.add(listener);
    }

    public void addDrawerListener(x listener) {
        listeners.add(listener);
    }

    public boolean f(int gravity) {
        return getChildAt(1).getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        show(true);
    }

    public void e(int gravity) {
        show(false);
    }

    public void b() {
        show(false);
    }

    private void show(boolean open) {
        View drawer = getChildAt(1);
        if (f(0) == open) return;
        drawer.setVisibility(open ? VISIBLE : GONE);
        for (x listener : listeners) {
            if (open) listener.a(drawer);
            else listener.b(drawer);
        }
    }
}
