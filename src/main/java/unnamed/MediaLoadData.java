package unnamed;

/** media3 MediaLoadData: what a load was for. */
public final class MediaLoadData {
}
