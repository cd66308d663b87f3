package unnamed;

import java.util.ArrayList;

/** The last system and stable insets seen, and the callbacks told when they change. */
public class InsetsDispatcher {
    /**
     * A plain ArrayList: it is not synchronized, and duplicates are allowed.
     */
    public final ArrayList<InsetsCallback> callbacks = new ArrayList<>();
    public IconHolder systemInsets;
    public IconHolder stableInsets;
}
