package unnamed;

/** Handles one result event. */
public interface ResultHandler {
    /**
     * Gets the code and the payload together in one ResultEvent.
     */
    void handle(ResultEvent event);
}
