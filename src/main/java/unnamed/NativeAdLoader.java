package unnamed;

/** The app's native ad loader: holds the ad on show (FourSlotRunnable case 1 renders it into R.layout.admob_native_banner). */
public final class NativeAdLoader {
    /**
     * There is one holder per loader; it is final, so it is never replaced.
     */
    public final NativeAdHolder holder = new NativeAdHolder();
}
