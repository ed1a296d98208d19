/*
 * Handles fixes from the GPS provider. Each fix is stored on the activity as gpsLocation. When
 * fine location permission is granted, the listener unregisters and clears gpsListener, and each
 * fix then ends the activity's location search and cancels its timeout timer. The status and
 * provider callbacks only log.
 */
package com.blogspot.belratia.windyty;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

class GpsLocationListener implements LocationListener {
    final MainActivity activity;

    GpsLocationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.activity.gpsLocation = location;
        if (this.activity.gpsLocation != null) {
            Log.d("Windyty", "Now GPS:" + location.getLatitude() + ", " + location.getLongitude());
        }
        // removeUpdates is attempted only with fine location permission granted. Nulling
        // gpsListener afterwards shows other code that no GPS listener is active, and keeps it
        // from being removed twice.
        if (activity.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (activity.locationManager != null) {
                if (activity.gpsListener != null) {
                    activity.locationManager.removeUpdates(activity.gpsListener);
                    activity.gpsListener = null;
                }
            }
        }
        // This runs even when permission was missing and the listener stayed registered, so a
        // later fix can call finishLocationSearch again.
        activity.finishLocationSearch();
        // Cancelled after finishLocationSearch so LocationTimeoutTimer won't call it again, if it
        // has not fired yet.
        if (activity.locationTimer != null) {
            activity.locationTimer.cancel();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d("Windyty", "onStatusChanged");
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d("Windyty", "onProviderEnabled");
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.d("Windyty", "onProviderDisabled");
    }
}
