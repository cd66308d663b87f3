package unnamed;

/** One result event; type only. */
public class ResultEvent {
}
