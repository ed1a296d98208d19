// Stand-in for the ads library's event listener: every callback is empty.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Loaded. */
    public void onAdLoaded() {}

    /** Failed, with an AdRequest.ERROR_CODE_* value. */
    public void onAdFailedToLoad(int errorCode) {}

    /** Closed. */
    public void onAdClosed() {}

    /** Opened. */
    public void onAdOpened() {}

    /** Left the application. */
    public void onAdLeftApplication() {}
}
