/*
 * Reacts only to the drawer opening. It clicks the exit button if that button is visible, then
 * runs the page's monwitTimer script. Slide, state and close events are ignored.
 */
package com.blogspot.belratia.windyty;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class PanelListener implements DrawerLayout.DrawerListener {
    final MainActivity activity;

    PanelListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View panel, float slideOffset) {

    }

    @Override
    public void onDrawerStateChanged(int state) {

    }

    @Override
    public void onDrawerClosed(View panel) {

    }

    @Override
    public void onDrawerOpened(View panel) {
        if (activity.exitButton.getVisibility() == View.VISIBLE) activity.exitButton.callOnClick();
        activity.evaluateScript(";monwitTimer();");
    }
}
