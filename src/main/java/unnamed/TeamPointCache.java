package unnamed;

import java.util.ArrayList;

/** Team points waiting to be applied; nothing fills it, so the home news ranking reads the stored points. */
public final class TeamPointCache {
    /**
     * One static, unsynchronized list for the whole process.
     */
    public static final ArrayList items = new ArrayList();
}
