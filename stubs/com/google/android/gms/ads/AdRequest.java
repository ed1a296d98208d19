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

    public Date date;
    public int value;
    public final Set<String> strings = new HashSet<>();
    public Location location;
    public String deviceId;
    /** Null until a(boolean) is called. */
    public Boolean enabled;
    public boolean flag;
    public final Map<Class<?>, Bundle> extras = new HashMap<>();

    public static final class Builder {
        private final AdRequest r = new AdRequest();

        public Builder a(Date date) { r.date = date; return this; }
        public Builder a(int value) { r.value = value; return this; }
        public Builder a(String s) { r.strings.add(s); return this; }
        public Builder a(Location location) { r.location = location; return this; }
        public Builder b(String deviceId) { r.deviceId = deviceId; return this; }
        public Builder a(boolean enabled) { r.enabled = enabled; return this; }
        public Builder b(boolean flag) { r.flag = flag; return this; }
        public Builder a(Class<?> adapter, Bundle extras) { r.extras.put(adapter, extras); return this; }

        public AdRequest a() { return r; }
    }
}
