// Stand-in for the ads library's native ad options; holds nothing.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {}
