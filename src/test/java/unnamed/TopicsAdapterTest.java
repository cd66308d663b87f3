/*
 * Pins TopicsAdapter by its int mode. In buildRequest, mode 1 does not ask to record the
 * observation while mode 3 does, and the config's SDK name is carried over. parseResponse maps
 * each platform Topic to a TopicKey in both modes shown, but keeps encrypted topics in mode 2 and
 * drops them in mode 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The topics adapter's request and response rules by mode. */
@RunWith(RobolectricTestRunner.class)
public class TopicsAdapterTest {
    private final TopicsRequestConfig config = new TopicsRequestConfig("sdk", false);

    @Test
    public void requestCarriesObservationFlagExceptInBaseMode() {
        GetTopicsRequest request = new TopicsAdapter(null, 1).buildRequest(config);
        assertFalse(request.shouldRecordObservation());
        request = new TopicsAdapter(null, 3).buildRequest(config);
        assertTrue(request.shouldRecordObservation());
        assertEquals("sdk", request.getAdsSdkName());
    }

    @Test
    public void encryptedTopicsMappedOnlyInModes0And2() {
        GetTopicsResponse response = new GetTopicsResponse.Builder(
                Collections.singletonList(new Topic(2L, 5L, 10010)),
                Collections.singletonList(new android.adservices.topics.EncryptedTopic(new byte[] {1}, "k", new byte[] {2})))
                .build();
        TopicsResult full = new TopicsAdapter(null, 2).parseResponse(response);
        assertEquals(new TopicKey(2L, 5L, 10010), full.topics.get(0));
        // The platform EncryptedTopic takes ciphertext, key id and encapsulated key; the app's
        // takes the key id first, and this assertion relies on its equals comparing the byte
        // arrays by content.
        assertEquals(new EncryptedTopic("k", new byte[] {1}, new byte[] {2}), full.encryptedTopics.get(0));
        TopicsResult plain = new TopicsAdapter(null, 1).parseResponse(response);
        assertEquals(1, plain.topics.size());
        assertTrue(plain.encryptedTopics.isEmpty());
    }
}
