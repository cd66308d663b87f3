// Stand-in for Mintegral's MBMediaView.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;
import com.mbridge.msdk.out.OnMBMediaViewListener;

public class MBMediaView extends FrameLayout {
    public MBMediaView(Context context) {
        super(context);
    }

    /**
     * This stub drops the listener; Mintegral keeps it.
     */
    public void setOnMediaViewListener(OnMBMediaViewListener listener) {
    }
}
