/*
 * Works alongside GpsLocationListener on the same activity. This listener fills networkLocation,
 * while the GPS listener and LocationTimeoutTimer decide when the search ends. The status and
 * provider callbacks only log.
 */
package com.blogspot.belratia.windyty;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

/**
 * Stores the first network fix and unregisters; it never calls finishLocationSearch, which waits
 * for a GPS fix or the timeout.
 */
class NetworkLocationListener implements LocationListener {
    final MainActivity activity;

    NetworkLocationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The fix is stored before the permission check, so it is kept even when the listener
        // cannot be removed.
        this.activity.networkLocation = location;
        if (this.activity.networkLocation != null) {
            Log.d("Windyty", "Now Network:" + location.getLatitude() + ", " + location.getLongitude());
        }
        // Either fine or coarse permission is enough here, whereas the GPS listener checks only
        // for fine. With neither granted, the listener stays registered and later fixes overwrite
        // networkLocation.
        if ((activity.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (activity.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            if (activity.locationManager != null) {
                if (activity.networkListener != null) {
                    activity.locationManager.removeUpdates(activity.networkListener);
                    // Nulling the field marks the listener as removed, so it is not passed to
                    // removeUpdates again.
                    activity.networkListener = null;
                }
            }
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
