// Stand-in for Google Play services's zzies (invalid protocol buffer).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzies extends IOException {
    public zzies(String message) {
        super(message);
    }
}
