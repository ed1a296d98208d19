// Stand-in for the ads library's mediation request.
package com.google.android.gms.ads.mediation;

import android.location.Location;
import java.util.Date;
import java.util.Set;

public interface MediationAdRequest {
    Date getBirthday();

    int getGender();

    Set<String> getKeywords();

    Location getLocation();

    /** -1 unset, 1 true, other values false. */
    int taggedForChildDirectedTreatment();

    boolean isTesting();

    boolean isDesignedForFamilies();
}
