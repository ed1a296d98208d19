// Stand-in for the protobuf-like message base.
package com.google.android.gms.internal;

public abstract class zztk {
    /** Cached size; -1 when not computed. */
    protected int e = -1;

    /** Writes the fields; the base has none. */
    public void a(zztd output) throws zztd.zza {}

    /** Encoded size; the base has none. */
    protected int b() { return 0; }

}
