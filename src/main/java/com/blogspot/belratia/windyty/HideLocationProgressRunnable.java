/*
 * Runnable that hides the activity's progress bar; startLocationSearch runs it through
 * runOnUiThread when neither location permission is granted.
 */
package com.blogspot.belratia.windyty;

import android.view.View;

class HideLocationProgressRunnable implements Runnable
{
	final MainActivity activity;

	HideLocationProgressRunnable(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.progressBar.setVisibility(View.GONE);
	}
}
