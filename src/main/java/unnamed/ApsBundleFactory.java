/*
 * Every bundle starts from the two-argument createBannerBundle, so each one carries the version, a
 * fresh request id and the slot id. The sized banner form adds width and height, and the
 * interstitial form adds the video flag.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Builds the APS custom-event extras of an AdMob request: adapter version "2.0", a fresh request
 * id, the slot UUID, and the size, the video flag and the metadata where given.
 */
public final class ApsBundleFactory {
    public static final String VERSION = "amazon_custom_event_adapter_version";
    public static final String REQUEST_ID = "amazon_custom_event_request_id";
    public static final String SLOT_UUID = "amazon_custom_event_slot_uuid";
    public static final String WIDTH = "amazon_custom_event_width";
    public static final String HEIGHT = "amazon_custom_event_height";
    public static final String IS_VIDEO = "amazon_custom_event_is_video";
    public static final String METADATA = "amazon_custom_event_metadata";

    /**
     * Without these two keys, fetchBid falls back to the AdMob slot's own size.
     */
    public static Bundle createBannerBundle(String slotUuid, int width, int height, Map<String, String> metadata) {
        Bundle bundle = createBannerBundle(slotUuid, metadata);
        bundle.putInt(WIDTH, width);
        bundle.putInt(HEIGHT, height);
        return bundle;
    }

    public static Bundle createBannerBundle(String slotUuid, Map<String, String> metadata) {
        Bundle bundle = new Bundle();
        bundle.putString(VERSION, "2.0");
        // A new random UUID for each bundle, so two requests for the same slot get different ids;
        // fetchBid uses this id as its bid cache key.
        bundle.putString(REQUEST_ID, UUID.randomUUID().toString());
        bundle.putString(SLOT_UUID, slotUuid);
        // Null metadata leaves the key out. Otherwise it is copied into a HashMap, which is
        // Serializable, so the bundle can hold it.
        if (metadata != null) {
            bundle.putSerializable(METADATA, new HashMap<>(metadata));
        }
        return bundle;
    }

    public static Bundle createInterstitialBundle(String slotUuid, Map<String, String> metadata, boolean video) {
        Bundle bundle = createBannerBundle(slotUuid, metadata);
        bundle.putBoolean(IS_VIDEO, video);
        return bundle;
    }
}
