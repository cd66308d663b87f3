package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

/** Clock style helpers that need no Context; the thread-context steps of a dispatched coroutine. */
public class DateTimeUtils {
    /** True when the locale's short time pattern counts hours 0-23. */
    public static boolean is24Hour() {
        DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
        // E.g. "HH:mm" gives true and "h:mm a" gives false. A format that is not a
        // SimpleDateFormat counts as 24-hour.
        return !(format instanceof SimpleDateFormat) || ((SimpleDateFormat) format).toPattern().indexOf('H') >= 0;
    }

    /** The news cache of a widget (or of the home page's id). */
    public static String newsCachePath(int id) {
        // E.g. id 12 gives .../news_cache_12.dat. Every *** in the template is replaced.
        return "/data/data/jp.cynezo.npbdata/files/news_cache_***.dat".replace("***", String.valueOf(id));
    }

    public static boolean is24HourFormat() {
        return is24Hour();
    }

    /** The label of Calendar.AM (0) or Calendar.PM (1). */
    public static String amPmLabel(int amPm) {
        // Any value other than 0, not only 1, gives PM. The labels are fixed English text.
        return amPm == 0 ? "AM" : "PM";
    }

    public static String amPmText(int amPm) {
        return amPmLabel(amPm);
    }

    public static String getAmPm(int amPm) {
        return amPmLabel(amPm);
    }

    public static String getAmPmLabel(int amPm) {
        return amPmLabel(amPm);
    }

    public static String getAmPmText(int amPm) {
        return amPmLabel(amPm);
    }

    /** What enterContext returns for a context without thread-context elements. */
    public static final UndefinedMarker UNDEFINED = new UndefinedMarker("NO_THREAD_ELEMENTS", 3);

    /** Sets the context's thread-context elements on this thread; returns what restoreContext needs. */
    public static Object enterContext(CoroutineContext context, Object countOrElement) {
        // Each enterContext must be followed on this thread by restoreContext with its return
        // value.
        Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
        // The library's marker is swapped for UNDEFINED here and swapped back in restoreContext.
        return oldValue == ThreadContextKt.NO_THREAD_ELEMENTS ? UNDEFINED : oldValue;
    }

    /** The undispatched coroutine that will restore the context itself, or null. */
    public static ContextCopy updateContext(Continuation continuation, CoroutineContext context, Object oldValue) {
        UndispatchedCoroutine coroutine = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
        // Null means no undispatched coroutine took over the restore, so the caller restores the
        // context itself.
        return coroutine == null ? null : new ContextCopy(coroutine);
    }

    public static void restoreContext(CoroutineContext context, Object oldValue) {
        ThreadContextKt.restoreThreadContext(context, oldValue == UNDEFINED ? ThreadContextKt.NO_THREAD_ELEMENTS : oldValue);
    }
}
