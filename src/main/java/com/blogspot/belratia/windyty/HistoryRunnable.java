/*
 * Stores one history entry into the activity's parallel arrays at index. It shows the label and
 * the coordinates in the row views whose ids are linearLayout, label and text followed by index,
 * then starts a reverse geocode for the entry. Ids are resolved by name at run time, so the layout
 * must declare them for each index used.
 */
package com.blogspot.belratia.windyty;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

class HistoryRunnable implements Runnable {
    final MainActivity activity;
    final String name;
    final String latitude;
    final String longitude;
    final String label;
    final int index;

    HistoryRunnable(final MainActivity activity, final int index, final String name, final String latitude, final String longitude, final String label) {
        this.activity = activity;
        this.index = index;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.label = label;
    }

    @Override
    public void run() {
        activity.names[index] = name;
        activity.latitudes[index] = latitude;
        activity.longitudes[index] = longitude;
        activity.labels[index] = label;

        final int resId = activity.getResources().getIdentifier("linearLayout" + index, "id", activity.getPackageName());
        final LinearLayout itemLayout = (LinearLayout) activity.findViewById(resId);
        TextView labelTextView = (TextView) itemLayout.findViewById(activity.getResources().getIdentifier("label" + index, "id", activity.getPackageName()));
        if (labelTextView != null) labelTextView.setText(activity.labels[index]);
        TextView coordinateTextView = (TextView) itemLayout.findViewById(activity.getResources().getIdentifier("text" + index, "id", activity.getPackageName()));
        // The coordinates show as the raw strings joined by "; ", for example "48.8; 2.3".
        if (coordinateTextView != null) coordinateTextView.setText(activity.latitudes[index] + "; " + activity.longitudes[index]);

        // A parse failure, such as a null or non-numeric coordinate, is logged and skips the
        // geocode. The arrays and texts are already updated by then.
        try {
            double latitude = Double.parseDouble(activity.latitudes[index]);
            double longitude = Double.parseDouble(activity.longitudes[index]);
            new ReverseGeocoder(activity, activity).reverseGeocode(latitude, longitude, index);
        } catch (Exception e) {
            Log.e("Windyty", "setHistory error: ", e);
        }
    }
}
