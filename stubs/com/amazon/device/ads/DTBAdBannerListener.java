// Stand-in for Amazon APS's DTBAdBannerListener.
package com.amazon.device.ads;

import android.view.View;

public interface DTBAdBannerListener {
    void onAdClicked(View view);
}
