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
    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Tapping the content beside the open drawer does not close it here, as it does in the
        // support library.
        getChildAt(1).setVisibility(GONE);
    }

    /** Replaces the listeners with this one. */
    public void setDrawerListener(DrawerListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public boolean isDrawerOpen(int gravity) {
        return getChildAt(1).getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        show(true);
    }

    public void closeDrawer(int gravity) {
        show(false);
    }

    public void closeDrawers() {
        show(false);
    }

    private void show(boolean open) {
        View drawer = getChildAt(1);
        if (isDrawerOpen(0) == open) return;
        drawer.setVisibility(open ? VISIBLE : GONE);
        for (DrawerListener listener : listeners) {
            // Reported at once, inside the call; the support library reports after the slide
            // animation ends.
            if (open) listener.onDrawerOpened(drawer);
            else listener.onDrawerClosed(drawer);
        }
    }

    /** Told of the drawer's opening and closing; slide and state changes are not reported. */
    public interface DrawerListener {
        void onDrawerSlide(View drawer, float offset);

        void onDrawerStateChanged(int state);

        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }
}
