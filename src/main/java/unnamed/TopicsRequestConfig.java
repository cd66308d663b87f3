package unnamed;

/** A topics request: the asking SDK's name and whether the call counts as an observation. */
public final class TopicsRequestConfig {
    public final String adsSdkName;
    /**
     * When false, the call reads topics without being counted as an observation.
     */
    public final boolean shouldRecordObservation;

    public TopicsRequestConfig(String adsSdkName, boolean shouldRecordObservation) {
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }
}
