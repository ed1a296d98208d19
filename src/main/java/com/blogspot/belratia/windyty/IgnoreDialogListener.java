/*
 * Button handler whose onClick is empty, so choosing it only closes the dialog and leaves the
 * activity unchanged.
 */
package com.blogspot.belratia.windyty;

import android.content.DialogInterface;

class IgnoreDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    IgnoreDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
