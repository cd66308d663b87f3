// Stand-in for Google Play services's zzflf (wrapped failure).
package com.google.android.gms.internal.ads;

public class zzflf extends Exception {
    public zzflf(Throwable cause) {
        super(cause);
    }
}
