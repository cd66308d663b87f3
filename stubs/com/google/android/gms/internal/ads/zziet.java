// Stand-in for Google Play services's zziet (invalid protocol buffer).
package com.google.android.gms.internal.ads;

public class zziet extends Exception {
    public zziet(String message) {
        super(message);
    }
}
