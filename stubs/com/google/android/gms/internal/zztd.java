// Stand-in for the protobuf-like output buffer; hands on to protobuf's CodedOutputStream.
package com.google.android.gms.internal;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

public final class zztd {
    private final CodedOutputStream out;

    private zztd(CodedOutputStream out) {
        this.out = out;
    }

    /** Writes into the given array from its start. */
    public static zztd a(byte[] buffer) {
        return new zztd(CodedOutputStream.newInstance(buffer));
    }

    public void a(int field, String value) throws zza {
        try {
            out.writeString(field, value);
        } catch (IOException ex) {
            throw new zza(ex);
        }
    }

    /** Encoded size of a string field. */
    public static int b(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    /** Write error, chiefly running out of space (wraps CodedOutputStream.OutOfSpaceException). */
    public static final class zza extends IOException {
        zza(IOException cause) {
            super(cause);
        }
    }
}
