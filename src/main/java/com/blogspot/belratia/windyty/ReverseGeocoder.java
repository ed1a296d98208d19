/*
 * Looks up a place label for a coordinate pair using a SharedPreferences cache keyed by the
 * coordinates. When no usable entry exists, it falls back to a ReverseGeocodeTask.
 */
package com.blogspot.belratia.windyty;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

class ReverseGeocoder {
    final MainActivity activity;
    private Context context = null;

    public ReverseGeocoder(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void reverseGeocode(double latitude, double longitude, int index) {
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("MyReverseGeocoderData", Context.MODE_PRIVATE);
        // The key is the two doubles as Java prints them; for example, 48.5 and 2.25 give
        // "48.5,2.25". The same point must be passed with identical values to hit the cache.
        String val = sharedPreferences.getString(Double.toString(latitude) + "," + Double.toString(longitude), "");
        // An empty value, or one containing "null", counts as a miss and is fetched again. A hit
        // goes straight to setLabel with the same index.
        if ((val.length() == 0) || val.contains("null")) {
            Log.d("Windyty", "<>");
            new ReverseGeocodeTask(this.activity, index, this.context).execute(latitude, longitude);
            return;
        }
        Log.d("Windyty", "+");
        this.activity.setLabel(val, index);
    }
}
