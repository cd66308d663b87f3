package unnamed;

import android.adservices.topics.GetTopicsRequest;

/** Platform request builders, kept apart from the callers that run on older platforms. */
public final class TopicsRequestFactory {

    /**
     * Returns a new, empty builder on every call.
     */
    public static GetTopicsRequest.Builder newBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /** The builder as the request's fields are set on it. */
    public static GetTopicsRequest.Builder prepareBuilder(GetTopicsRequest.Builder builder) {
        // Returns the same builder unchanged; no fields are set here.
        return builder;
    }
}
