package unnamed;

/** FiveAd's ad cacher as named here: load() caches a won ad's resources (not done here). */
public class HtmlCursor {
    public void load(AdPayload ad, Object first, AdSnapshot snapshot, int remaining, TaggedDelegate onError, SelectionCallback onLoaded) {
    }
}
