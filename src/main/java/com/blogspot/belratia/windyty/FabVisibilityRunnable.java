/*
 * Posted to the drawer view to show the activity's floating action button only when asked and the
 * exit button is gone; every other case hides it.
 */
package com.blogspot.belratia.windyty;

import android.view.View;

class FabVisibilityRunnable implements Runnable {
	final MainActivity activity;
	final boolean visible;
	
	FabVisibilityRunnable(MainActivity activity, final boolean v) {
		this.activity = activity;
		visible = v;
	}
	
	@Override
	public void run() {
		if (visible && activity.exitButton.getVisibility() == View.GONE) {
			activity.fab.setVisibility(View.VISIBLE);
		} else {
			activity.fab.setVisibility(View.GONE);
		}
	}
}
