/*
 * Prepares the history panel. It hides the history heading, then for rows linearLayout1 to
 * linearLayout5 attaches a click listener and hides the row.
 */
package com.blogspot.belratia.windyty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class HistorySetupRunnable implements Runnable {
    final MainActivity activity;

    HistorySetupRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final TextView labelHistoryTextView = (TextView) activity.findViewById(R.id.textHistory);
        if (labelHistoryTextView != null) labelHistoryTextView.setVisibility(View.GONE);
        for (int i = 1; i < 6; i++) {
            int resId = activity.getResources().getIdentifier("linearLayout" + i, "id", activity.getPackageName());
            LinearLayout layout = (LinearLayout) activity.findViewById(resId);
            // Listeners get zero-based positions 0 to 4, and HistoryItemClickListener adds one
            // back to reach the matching array entry. Rows not found are skipped.
            final int index = i-1;
            if (layout != null) {
                layout.setOnClickListener(new HistoryItemClickListener(this, index));
                layout.setVisibility(View.GONE);
            }
        }
    }
}
