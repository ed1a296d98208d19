/*
 * Opens the rating flow through the activity and records in the WindytyData preferences that
 * rating was done.
 */
package com.blogspot.belratia.windyty;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class RateDoneListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateDoneListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.rateApp();
        SharedPreferences.Editor editor = activity.getSharedPreferences("WindytyData", Context.MODE_PRIVATE).edit();
        editor.putBoolean("rateDone", true);
        // commit() writes synchronously, so the rateDone flag is stored before onClick returns.
        editor.commit();
    }
}
