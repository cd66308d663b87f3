// Stand-in for Mintegral's b (image loader; loads nothing).
package com.mbridge.msdk.foundation.same.image;

import android.content.Context;

public class b {
    public static b a(Context context) {
        return new b();
    }
}
