/*
 * Holds one string, a, that is written as field 1 and counted in the size only when it is
 * non-empty. The constructor clears it first.
 */
package com.google.a.a.a;

import com.google.android.gms.internal.zztd;
import com.google.android.gms.internal.zztk;

public final class b extends zztk {
    public String a;

    public b() {
        clear();
    }

    public b clear() {
        a = "";
        e = -1;
        return this;
    }

    @Override
    public void a(zztd output) throws zztd.zza {
        if (!a.equals("")) {
            output.a(1, a);
        }
        super.a(output);
    }

    @Override
    protected int b() {
        int size = super.b();
        if (!a.equals("")) {
            return size + zztd.b(1, a);
        }
        return size;
    }
}
