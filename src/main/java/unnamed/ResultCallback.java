package unnamed;

import java.util.function.Consumer;

/** Takes the downloaded home_info text (MultiFunction 0) and hands it to ConfigStore. */
public final class ResultCallback implements Consumer {
    @Override
    public void accept(Object text) {
        // Null or empty text leaves the previous homeInfo in place.
        if (text != null && !((String) text).isEmpty()) {
            ConfigStore.homeInfo = (String) text;
        }
    }
}
