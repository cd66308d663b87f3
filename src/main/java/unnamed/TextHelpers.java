/*
 * Groups unrelated static helpers that keep no state: task-state names and a terminal check,
 * bracket characters for four kinds, offset arithmetic, and map filling. It also has string
 * builders that append to a caller's StringBuilder and return its full text, and message builders
 * that pass text to several SDK logging calls. Builder helpers change the builder they are given,
 * so repeated calls on one builder add up.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.bytedance.sdk.component.adexpress.dynamic.dt.wtz;
import com.google.android.gms.internal.ads.zzeg;
import com.ironsource.sdk.utils.Logger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class TextHelpers {
    /**
     * TextUtils.equals is null-safe, so a null title matches a null str.
     */
    public static boolean isTitleEqual(wtz component, String str) {
        return TextUtils.equals(component.qhj().xt(), str);
    }

    /**
     * Codes 1 to 6 map to names; any other code returns the text "null", not a null reference.
     */
    public static String taskStateName(int state) {
        switch (state) {
            case 1:
                return "ENQUEUED";
            case 2:
                return "RUNNING";
            case 3:
                return "SUCCEEDED";
            case 4:
                return "FAILED";
            case 5:
                return "BLOCKED";
            case 6:
                return "CANCELLED";
            default:
                return "null";
        }
    }

    /**
     * Returns true only for 3, 4 and 6, which taskStateName calls SUCCEEDED, FAILED and CANCELLED.
     */
    public static final boolean isTerminalState(int state) {
        if (!(state == 3 || state == 4 || state == 6)) {
            return false;
        }
        return true;
    }

    /**
     * Values 1 and 2 pass through unchanged; any other value runs throw null, which raises
     * NullPointerException.
     */
    public static int normalizeMode(int mode) {
        if (mode == 1) {
            return 1;
        }
        if (mode == 2) {
            return 2;
        }
        throw null;
    }

    /**
     * Follows the same rule as normalizeMode: 1 and 2 pass through, and every other value throws
     * NullPointerException.
     */
    public static int normalizeKind(int kind) {
        if (kind == 1) {
            return 1;
        }
        if (kind == 2) {
            return 2;
        }
        throw null;
    }

    /**
     * Kinds 1 and 3 give '{' and kinds 2 and 4 give '['; closeBracket returns the matching closer
     * for the same kind, and any other kind throws NullPointerException.
     */
    public static char openBracket(int kind) {
        if (kind == 1) {
            return '{';
        }
        if (kind == 2) {
            return '[';
        }
        if (kind == 3) {
            return '{';
        }
        if (kind == 4) {
            return '[';
        }
        throw null;
    }

    public static char closeBracket(int kind) {
        if (kind == 1) {
            return '}';
        }
        if (kind == 2) {
            return ']';
        }
        if (kind == 3) {
            return '}';
        }
        if (kind == 4) {
            return ']';
        }
        throw null;
    }

    /**
     * Java's % keeps the sign of the dividend, so (1 + 2 - 5) % 4 gives -2; a modulus of 0 throws
     * ArithmeticException.
     */
    public static int modularOffset(int first, int second, int subtrahend, int modulus) {
        return ((first + second) - subtrahend) % modulus;
    }

    public static int lengthOffset(int first, int second, String str) {
        return str.length() + first + second;
    }

    /**
     * addRule(int) sets a rule with no anchor view, such as centring in the parent.
     */
    public static RelativeLayout.LayoutParams createRelativeParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(rule);
        return layoutParams;
    }

    public static com.mbridge.msdk.foundation.same.image.b getImageLoader() {
        return com.mbridge.msdk.foundation.same.image.b.a(com.mbridge.msdk.foundation.controller.c.n().d());
    }

    public static com.mbridge.msdk.setting.g getSettingConfig(com.mbridge.msdk.setting.h settings) {
        return settings.d(com.mbridge.msdk.foundation.controller.c.n().b());
    }

    /**
     * Advances the iterator once: a null element throws NullPointerException and an exhausted
     * iterator throws NoSuchElementException. The ClassCastException is returned rather than
     * thrown, so the caller must throw it.
     */
    public static ClassCastException unexpectedElementError(Iterator it) {
        it.next().getClass();
        return new ClassCastException();
    }

    /**
     * Changes builder by putting str before value, so builder "a" with str "=" and value 5 yields
     * "a=5".
     */
    public static String appendLong(long value, String str, StringBuilder builder) {
        builder.append(str);
        builder.append(value);
        return builder.toString();
    }

    /**
     * A null exception message is appended as the text "null".
     */
    public static String getExceptionMessage(Exception exception, StringBuilder builder) {
        builder.append(exception.getMessage());
        return builder.toString();
    }

    /**
     * Uses the runtime class's full name, so an Integer gives "java.lang.Integer" followed by str.
     */
    public static String getClassNameWith(Number number, String str) {
        return number.getClass().getName().concat(str);
    }

    /**
     * The appended text equals str; interning changes only which String instance is used.
     */
    public static String internAndAppend(StringBuilder builder, String str) {
        builder.append(str.intern());
        return builder.toString();
    }

    public static String internAndAppendPair(StringBuilder builder, String str, String str2) {
        builder.append(str.intern());
        builder.append(str2);
        return builder.toString();
    }

    public static void logExceptionError(Exception exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        com.mbridge.msdk.foundation.tools.q0.b(tag, builder.toString());
    }

    public static void logConcat(String str, String str2, String tag) {
        com.mbridge.msdk.foundation.tools.q0.a(tag, new StringBuilder(str).append(str2).toString());
    }

    /**
     * Joins the three parts without separators and passes the result, with tag, to Logger.i.
     */
    public static void logInfo(String str, String str2, String str3, String tag) {
        Logger.i(tag, new StringBuilder(str).append(str2).append(str3).toString());
    }

    /**
     * Encodes str in charsetName and reads the bytes as big-endian two-byte chars, so "AB" in
     * UTF-8 becomes the single char 0x4142. Fewer than length available chars throws
     * BufferUnderflowException, and every throwable is rethrown unchanged.
     */
    public static void fillCharBuffer(String str, String charsetName, char[] chars, int offset, int length) {
        try {
            ByteBuffer.wrap(str.getBytes(charsetName)).asCharBuffer().get(chars, offset, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable leaves as it is and the
        // method never returns normally.
        throw (T) thrown;
    }

    /**
     * Hands target and the error's message to component first, then returns a new builder seeded
     * with prefix for the caller to extend.
     */
    public static StringBuilder reportErrorAndStartBuilder(Throwable error, com.mbridge.msdk.video.bt.component.a component, Object target, String prefix) {
        component.a(target, error.getMessage());
        return new StringBuilder(prefix);
    }

    public static void logWithConcat(String str, String str2, com.applovin.impl.sdk.o logger, String tag) {
        logger.a(tag, new StringBuilder(str).append(str2).toString());
    }

    /**
     * Each call passes a new empty JSONArray as the fallback argument.
     */
    public static JSONArray getJsonArraySafe(String key, JSONObject jsonObject) {
        return com.applovin.impl.sdk.utils.JsonUtils.getJSONArray(jsonObject, key, new JSONArray());
    }

    public static JSONObject getJsonObjectSafe(String key, com.applovin.impl.h5 source) {
        return source.a(key, new JSONObject());
    }

    public static void appendAndLogApplovin(StringBuilder builder, String str, com.applovin.impl.sdk.o logger, String tag) {
        builder.append(str);
        logger.a(tag, builder.toString());
    }

    public static void appendIntAndLog(StringBuilder builder, String str, int value, String tag) {
        builder.append(str);
        builder.append(value);
        zzeg.zzc(tag, builder.toString());
    }

    public static void appendErrorAndLog(Throwable error, StringBuilder builder, String tag) {
        builder.append(error.getMessage());
        com.mbridge.msdk.foundation.tools.q0.a(tag, builder.toString());
    }

    /**
     * Color.rgb sets alpha to 255, so (255, 0, 0) stores 0xFFFF0000, which is -65536 as a boxed
     * int.
     */
    public static void putRgbColor(int red, int green, int blue, HashMap map, String key) {
        map.put(key, Color.rgb(red, green, blue));
    }

    /**
     * key is put first, so if key2 equals key, value2 overwrites value.
     */
    public static void putIntPair(int value, HashMap map, String key, int value2, String key2) {
        map.put(key, value);
        map.put(key2, value2);
    }
}
