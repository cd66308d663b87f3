// Stand-in for Mintegral's MBNativeHandler (no tracking here).
package com.mbridge.msdk.out;

import android.view.View;
import java.util.List;

public class MBNativeHandler {
    public void registerView(View view, List<View> views, Campaign campaign) {
    }

    public void unregisterView(View view, List<View> views, Campaign campaign) {
    }
}
