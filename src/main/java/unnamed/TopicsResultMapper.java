package unnamed;

import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import java.util.ArrayList;
import java.util.List;

import com.google.android.material.resources.TextAppearanceFontCallback;

/** Merged: a text-appearance font callback, and the mapping of a topics response. */
public abstract class TopicsResultMapper extends TextAppearanceFontCallback {

    /** Maps the platform response, plain and encrypted topics both. */
    public static TopicsResult fromResponse(GetTopicsResponse response) {
        List<TopicKey> topics = new ArrayList<>();
        // Each platform Topic becomes a TopicKey of taxonomy version, model version and topic id,
        // in that order.
        for (Topic topic : response.getTopics()) {
            topics.add(new TopicKey(topic.getTaxonomyVersion(), topic.getModelVersion(), topic.getTopicId()));
        }
        List<EncryptedTopic> encryptedTopics = new ArrayList<>();
        // Fully qualified because this package has its own EncryptedTopic class.
        for (android.adservices.topics.EncryptedTopic topic : response.getEncryptedTopics()) {
            // The arguments go in this order: key identifier, encrypted bytes, encapsulated key.
            encryptedTopics.add(new EncryptedTopic(topic.getKeyIdentifier(), topic.getEncryptedTopic(), topic.getEncapsulatedKey()));
        }
        // Both lists are always new, and empty when the response has none.
        return new TopicsResult(topics, encryptedTopics);
    }
}
