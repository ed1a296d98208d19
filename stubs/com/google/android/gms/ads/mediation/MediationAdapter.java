// Stand-in for the ads library's mediation adapter base.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public interface MediationAdapter {
    void onDestroy();

    void onPause();

    void onResume();

    /** Builds the adapter info bundle. */
    final class zza {
        private int flags;

        public zza a(int flags) {
            this.flags = flags;
            return this;
        }

        /** A bundle with the set value under "capabilities". */
        public Bundle a() {
            Bundle b = new Bundle();
            b.putInt("capabilities", flags);
            return b;
        }
    }
}
