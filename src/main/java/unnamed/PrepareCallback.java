package unnamed;

/** media3 MediaPeriod.Callback: told when a period is prepared. */
public interface PrepareCallback {
}
