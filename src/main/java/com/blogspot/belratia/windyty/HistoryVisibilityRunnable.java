/*
 * Stores the favourites count on the activity, then shows the history header and the first count
 * of the five history rows, hiding the rest.
 */
package com.blogspot.belratia.windyty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class HistoryVisibilityRunnable implements Runnable {
    final int count;
    final MainActivity activity;

    HistoryVisibilityRunnable(MainActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        // The count is saved before the view lookup, so it is kept even when textHistory is
        // missing from the current layout.
        this.activity.count = this.count;
        TextView textHistory = (TextView) this.activity.findViewById(R.id.textHistory);
        if (textHistory != null) {
            if (this.count == 0)
                textHistory.setVisibility(View.GONE);
            else
                textHistory.setVisibility(View.VISIBLE);
            // Rows are found by the names linearLayout1 to linearLayout5. For example, count 3
            // shows rows 1 to 3 and hides rows 4 and 5, while count 0 hides every row and the
            // header. Rows that cannot be found are skipped.
            for (int i = 1; i < 6; i++) {
                int id = this.activity.getResources().getIdentifier("linearLayout" + Integer.toString(i), "id", this.activity.getPackageName());
                LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(id);
                if (linearLayout != null) {
                    if (i <= this.count)
                        linearLayout.setVisibility(View.VISIBLE);
                    else
                        linearLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
