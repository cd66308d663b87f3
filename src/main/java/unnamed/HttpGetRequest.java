package unnamed;

import java.util.function.Function;

/** Kind 0, in the background: one GET of the URL (e.g. a news counter registration); gives the body or null. */
public final class HttpGetRequest implements Function {
    public final String url;
    public final int kind;

    public HttpGetRequest(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object apply(Object context) {
        // The argument is ignored. The result is whatever BatterDaoHolder.get returns for the URL.
        return BatterDaoHolder.get(url);
    }
}
