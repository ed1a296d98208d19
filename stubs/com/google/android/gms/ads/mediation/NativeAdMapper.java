// Stand-in for the ads library's native ad mapper base.
package com.google.android.gms.ads.mediation;

public abstract class NativeAdMapper {}
