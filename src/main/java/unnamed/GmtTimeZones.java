package unnamed;

import java.util.TimeZone;

/** okhttp UTC: the time zone HTTP dates are written in. */
public final class GmtTimeZones {
    /**
     * One shared instance. TimeZone is mutable, so callers must not change it.
     */
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");
}
