/*
 * Handles a tap on one history row. It shows a snackbar, loads the Windyty map centred on that
 * saved place, closes the drawer and refreshes which rows show.
 */
package com.blogspot.belratia.windyty;

import android.support.design.widget.Snackbar;
import android.view.View;

class HistoryItemClickListener implements View.OnClickListener {
    final HistorySetupRunnable setup;
    final int position;

    HistoryItemClickListener(final HistorySetupRunnable setup, final int position) {
        this.setup = setup;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Snackbar.make(v, setup.activity.getString(R.string.search_message), Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
        // Arrays are read at position+1, which maps back to the linearLayout number of the row.
        // For example, lat 48.8 and lon 2.3 give the path 48.8/2.3 with query 48.8,2.3,8.
        setup.activity.loadUrl("https://www.windyty.com/" + setup.activity.latitudes[position+1] + "/" + setup.activity.longitudes[position+1] + "?" + setup.activity.latitudes[position+1] + "," + setup.activity.longitudes[position+1] + ",8");
        setup.activity.drawer.closeDrawers();
        // selectedIndex keeps the zero-based position, set before updateHistoryVisibility runs.
        setup.activity.selectedIndex = position;
        setup.activity.updateHistoryVisibility(setup.activity.count);
    }
}
