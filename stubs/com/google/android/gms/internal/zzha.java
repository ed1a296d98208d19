// Stand-in for the ads library's class marker annotation.
package com.google.android.gms.internal;

public @interface zzha {}
