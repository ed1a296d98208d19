/*
 * OK button handler for the no-internet dialog. Its onClick is empty, so clicking only closes the
 * dialog.
 */
package com.blogspot.belratia.windyty;

import android.content.DialogInterface;

class OkDialogListener implements DialogInterface.OnClickListener {
    final ActivityWebViewClient client;

    OkDialogListener(ActivityWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
