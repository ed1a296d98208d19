/*
 * Button handler that starts the activity's location search right away, without opening the
 * location settings first.
 */
package com.blogspot.belratia.windyty;

import android.content.DialogInterface;

class SkipLocationListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    SkipLocationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startLocationSearch();
    }
}
