package unnamed;

import java.util.List;

/** The topics answer: the plain topics and the encrypted ones. */
public final class TopicsResult {
    /**
     * Stored as passed, so later changes to the caller's lists show through here.
     */
    public final List<TopicKey> topics;
    public final List<EncryptedTopic> encryptedTopics;

    public TopicsResult(List<TopicKey> topics, List<EncryptedTopic> encryptedTopics) {
        this.topics = topics;
        this.encryptedTopics = encryptedTopics;
    }
}
