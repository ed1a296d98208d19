// Stand-in for the ads library's mediation request.
package com.google.android.gms.ads.mediation;

import android.location.Location;
import java.util.Date;
import java.util.Set;

public interface MediationAdRequest {
    Date a();

    int b();

    Set<String> c();

    Location d();

    /** -1 unset, 1 true, other values false. */
    int e();

    boolean f();

    boolean g();
}
