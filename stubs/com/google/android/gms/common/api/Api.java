// Stand-in for an api the api client can add.
package com.google.android.gms.common.api;

public final class Api {}
