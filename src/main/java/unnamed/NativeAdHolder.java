package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

/** The native ad on show; the previous one is destroyed when a new one replaces it. */
public final class NativeAdHolder {
    /**
     * A plain field: destroying the previous ad is left to whoever replaces it.
     */
    public NativeAd nativeAd;
}
