// Stand-in for Google Play services's zzmr (invalid message).
package com.google.android.gms.internal.measurement;

public class zzmr extends Exception {
    public zzmr(String message) {
        super(message);
    }
}
