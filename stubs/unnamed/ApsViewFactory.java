// Stand-in for Amazon APS's ad view factory (renamed into unnamed): a banner view in the APS context, sized to the slot.
package unnamed;

import android.widget.FrameLayout;

public class ApsViewFactory {
    public static ApsBannerView createBannerView(String markup, int width, int height, int expectedWidth, int expectedHeight) {
        ApsBannerView view = new ApsBannerView(com.amazon.device.ads.a.d, markup);
        view.setLayoutParams(new FrameLayout.LayoutParams(expectedWidth > 0 ? expectedWidth : width, expectedHeight > 0 ? expectedHeight : height));
        return view;
    }
}
