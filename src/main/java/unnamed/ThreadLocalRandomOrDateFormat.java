/*
 * Gives each thread its own instance, since SimpleDateFormat and Random keep mutable state. Index
 * 0 builds a US-locale formatter in the GMT zone for the pattern shown. Every other index builds a
 * new Random.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalRandomOrDateFormat extends ThreadLocal {
    public final int index;

    public ThreadLocalRandomOrDateFormat(int index) {
        this.index = index;
    }

    @Override
    public final Object initialValue() {
        switch (this.index) {
            case 0:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // A non-lenient parse rejects out-of-range fields such as day 32 instead of
                // rolling them into the next month.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(GmtTimeZones.GMT);
                return simpleDateFormat;
            default:
                return new Random();
        }
    }
}
