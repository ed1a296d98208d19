/*
 * Overrides the superclass a_2's buildExtras so that a non-null extras bundle is returned
 * unchanged and null becomes a fresh empty Bundle, so callers never get null back.
 */
package com.google.a.b.a;

import android.os.Bundle;

/**
 * The concrete mediation adapter. Requests carry the given extras as they are.
 */
public final class a extends com.google.a.b.a_2 {
    /**
     * Returns the extras, or a new empty bundle when there are none; serverParameters is not used.
     */
    @Override
    protected Bundle buildExtras(Bundle extras, Bundle serverParameters) {
        return extras != null ? extras : new Bundle();
    }
}
