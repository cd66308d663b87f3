package unnamed;

/** Starts work that completes the given completer; may give a tag that names it. */
public interface CompleterResolver {
    /**
     * May throw any exception; the returned tag only names the work.
     */
    Object attachCompleter(FutureCompleter completer) throws Exception;
}
