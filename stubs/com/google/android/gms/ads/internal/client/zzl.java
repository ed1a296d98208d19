// Stand-in for the ads library's device id helper: a hash of the device's ANDROID_ID.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.provider.Settings;
import java.util.UUID;

public final class zzl {
    private static final zzl INSTANCE = new zzl();

    public static zzl a() { return INSTANCE; }

    public String a(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Gives a UUID string, not the ads library's upper-case hex MD5 of the id.
        return UUID.nameUUIDFromBytes(String.valueOf(id).getBytes()).toString();
    }
}
