// Stand-in for the api client's connection failure result.
package com.google.android.gms.common;

public final class ConnectionResult {
    @Override
    public String toString() {
        // Fixed text here; the library's toString includes the status code.
        return "ConnectionResult";
    }
}
