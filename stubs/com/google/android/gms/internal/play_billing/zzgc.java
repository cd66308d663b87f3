// Stand-in for Google Play services's zzgc (codec error).
package com.google.android.gms.internal.play_billing;

public class zzgc extends Exception {
    public zzgc(String message) {
        super(message);
    }
}
