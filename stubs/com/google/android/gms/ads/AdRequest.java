// Stand-in for the ads library's request: keeps what the builder was given, nothing more.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    public Date birthday;
    public int gender;
    public final Set<String> keywords = new HashSet<>();
    public Location location;
    public String testDevice;
    /** Null until tagForChildDirectedTreatment is called. */
    public Boolean childDirected;
    public boolean designedForFamilies;
    public final Map<Class<?>, Bundle> extras = new HashMap<>();

    public static final class Builder {
        private final AdRequest r = new AdRequest();

        public Builder setBirthday(Date birthday) { r.birthday = birthday; return this; }
        public Builder setGender(int gender) { r.gender = gender; return this; }
        public Builder addKeyword(String keyword) { r.keywords.add(keyword); return this; }
        public Builder setLocation(Location location) { r.location = location; return this; }
        /**
         * Only the last id is kept; the ads library keeps every test device added.
         */
        public Builder addTestDevice(String deviceId) { r.testDevice = deviceId; return this; }
        public Builder tagForChildDirectedTreatment(boolean childDirected) { r.childDirected = childDirected; return this; }
        public Builder setIsDesignedForFamilies(boolean designedForFamilies) { r.designedForFamilies = designedForFamilies; return this; }
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) { r.extras.put(adapter, extras); return this; }

        /**
         * Returns the same object each time, so later builder calls still change it; the ads
         * library builds a new request.
         */
        public AdRequest build() { return r; }
    }
}
