package com.blogspot.belratia.windyty;

import android.view.View;

class PanelListener implements android.support.v4.widget.x {
    final MainActivity activity;

    PanelListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View panel, float slideOffset) {

    }

    @Override
    public void a(int state) {

    }

    @Override
    public void b(View panel) {

    }

    /**
     * The button is clicked only while it is visible, so its click handler is not repeated once it
     * is hidden. The page timer call runs either way.
     */
    @Override
    public void a(View panel) {
        if (activity.exitButton.getVisibility() == View.VISIBLE) activity.exitButton.callOnClick();
        activity.evaluateScript(";monwitTimer();");
    }
}
