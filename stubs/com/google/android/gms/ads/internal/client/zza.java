// Stand-in for the ads library's click callback.
package com.google.android.gms.ads.internal.client;

public interface zza {
    /** Clicked. */
    void e();
}
