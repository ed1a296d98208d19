/*
 * Click handler for the Cancel button of the page-error dialog. Its onClick is empty, so the
 * dialog just closes and the failed page stays.
 */
package com.blogspot.belratia.windyty;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final FragmentWebViewClient client;

    CancelDialogListener(FragmentWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
