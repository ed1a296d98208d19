// Stand-in for the sign-in api client: connects at once without any service.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

public final class GoogleApiClient {
    private final ConnectionCallbacks callbacks;

    private GoogleApiClient(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Calls onConnected(null) directly, before returning. */
    public void connect() {
        // The library's client connects in the background and reports later, not within connect().
        if (callbacks != null) callbacks.onConnected(null);
    }

    /** Nothing is held. */
    public void disconnect() {}

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private ConnectionCallbacks callbacks;

        public Builder(Context context) {}

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            // Only the last one is kept; the library keeps each one added.
            this.callbacks = callbacks;
            return this;
        }

        /** The listener is dropped: connecting never fails. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api api) { return this; }

        public GoogleApiClient build() { return new GoogleApiClient(callbacks); }
    }
}
