// Stand-in for the ads library's event listener: every callback is empty.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Loaded. */
    public void a() {}

    /** Failed, with an AdRequest.ERROR_CODE_* value. */
    public void a(int errorCode) {}

    /** Closed. */
    public void b() {}

    /** Opened. */
    public void c() {}

    /** Left the application. */
    public void d() {}
}
