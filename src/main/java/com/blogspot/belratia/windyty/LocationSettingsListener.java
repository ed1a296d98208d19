/*
 * Button handler that opens the system location settings and immediately restarts the activity's
 * location search.
 */
package com.blogspot.belratia.windyty;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    LocationSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // startActivity returns without waiting, so the search begins while the settings screen is
        // still open.
        this.activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        this.activity.startLocationSearch();
    }
}
