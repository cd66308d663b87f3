/*
 * Unrelated static helpers grouped together: string hashing and formatting, conversions between
 * representations, future adapters, Spinner setup and lookup over SpinnerItem entries, lazy-value
 * factories and an MPEG-TS clock reader. The methods do not call each other. The spinner
 * population methods build the SpinnerItem adapters that the lookup methods later scan. Bad input
 * is reported through Failures or ErrorReporter, and a fallback value is returned if those calls
 * return.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public abstract class CommonUtils {

    public static final FallbackProviderFactory SIGNAL = new FallbackProviderFactory(23);
    public static final UndefinedMarker STATE_NONE = new UndefinedMarker("NONE", 3);
    public static final UndefinedMarker STATE_PENDING = new UndefinedMarker("PENDING", 3);

    /**
     * Replaces null with the FlowSymbols.NULL marker before wrapping, so a null argument and the
     * marker are stored the same way.
     */
    public static final ValueFlow toNullSafeHolder(Object v) {
        Object value = v == null ? FlowSymbols.NULL : v;
        return new ValueFlow(value);
    }

    /**
     * A 32-byte SHA-256 digest encodes to 43 URL-safe characters with no padding or line breaks.
     * getBytes uses the platform default charset, and a null input throws a NullPointerException
     * that is not caught.
     */
    public static String hashOrSanitize(String input) {
        byte[] digest = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(input.getBytes());
            digest = messageDigest.digest();
        } catch (NoSuchAlgorithmException noAlgorithm) {
        } catch (IllegalArgumentException badArgument) {
        }

        String encode = digest != null ? Base64.encodeToString(digest, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE) : null;
        if (encode != null) {
            return encode;
        }
        // Without a digest, fall back to the input with only letters and digits kept
        return input.replaceAll("[^a-zA-Z0-9]", "_");
    }


    /**
     * completer.future is set before the deferred registers its listener, so a completion that
     * fires at once already has a future to complete. The tag changes from AppUtils.class only if
     * onCompletion returns normally. If registration throws, the returned future fails instead.
     */
    public static CompleterFuture toListenableFuture(DeferredResult deferred) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new PendingFuture();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = AppUtils.class;
        try {
            deferred.onCompletion(new CompletionForwarder(0, completer, deferred));
            completer.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            future.delegate.setException(e);
        }

        return future;
    }

    /**
     * Each byte prints as two lowercase hex digits, with negative bytes read as unsigned; for
     * example {0x0A, -1} gives 0aff. An empty array gives an empty string.
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder result = new StringBuilder(bytes.length * 2);

        for (int index = 0; index < bytes.length; index++) {
            result.append(String.format("%02x", bytes[index]));
        }

        return result.toString();
    }

    /**
     * An int[] is widened into a new array, and a long[] is returned as the same array object. Any
     * other value, null included, gives null.
     */
    public static long[] toLongArray(Serializable value) {
        long[] result;

        if (value instanceof int[]) {
            int[] arr = (int[]) value;
            result = new long[arr.length];
            for (int i = 0; i < arr.length; i++) result[i] = (long) arr[i];
        } else if (value instanceof long[]) {
            result = (long[]) value;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Matching is exact and case-sensitive, so a name such as HTTP/1.1 goes to ErrorReporter, and
     * null is returned if that call returns.
     */
    public static Protocol parseProtocol(String protocol) {
        if (protocol.equals("http/1.0")) {
            return Protocol.HTTP_1_0;
        } else if (protocol.equals("http/1.1")) {
            return Protocol.HTTP_1_1;
        } else if (protocol.equals("h2_prior_knowledge")) {
            return Protocol.H2_PRIOR_KNOWLEDGE;
        } else if (protocol.equals("h2")) {
            return Protocol.HTTP_2;
        } else if (protocol.equals("spdy/3.1")) {
            return Protocol.SPDY_3;
        } else if (protocol.equals("quic")) {
            return Protocol.QUIC;
        }

        ErrorReporter.report("Unexpected protocol: ".concat(protocol));
        return null;
    }

    /**
     * The resolver's class is the default tag, replaced only by a non-null value from
     * attachCompleter. An exception from attachCompleter fails the future instead of escaping.
     */
    public static CompleterFuture asListenableFuture(CompleterResolver lifecycleFutureHandle) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new PendingFuture();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = lifecycleFutureHandle.getClass();

        try {
            Object tag = lifecycleFutureHandle.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            future.delegate.setException(e);
        }

        return future;
    }


    /**
     * Linear scan that casts every adapter item to SpinnerItem. With no match it returns 0, which
     * looks the same as a match on the first item.
     */
    public static int findPositionByValue(Spinner spinner, int value) {
        int count = spinner.getAdapter().getCount();

        for (int i = 0; i < count; i++) {
            if (((SpinnerItem) spinner.getAdapter().getItem(i)).value == value) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Same scan as findPositionByValue, but compares each item's code with text and also falls
     * back to 0.
     */
    public static int findPositionByText(Spinner spinner, String text) {
        int count = spinner.getAdapter().getCount();

        for (int i = 0; i < count; i++) {
            SpinnerItem item = (SpinnerItem) spinner.getAdapter().getItem(i);
            if (item.code.equals(text)) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Maps a single-bit flag to its bit position; for example 64 gives 6. Combined flags such as
     * 3, and 0 itself, reach the default branch.
     */
    public static int typeToIndex(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
            default:
                Failures.illegalArgument(MessageText.withValue(type, "type needs to be >= FIRST and <= LAST, type="));
                return 0;
        }
    }

    /**
     * producer.getClass() fails at once on a null producer. Ordinal 0 gives a SynchronizedValue, 1
     * a PublishedValue and 2 an UnsafeValue; the last two start with UninitializedValue.INSTANCE
     * as their value.
     */
    public static ValueProvider createStrategy(InitMode value, Producer producer) {
        UninitializedValue dispatcher = UninitializedValue.INSTANCE;
        ValueProvider result;

        producer.getClass();
        switch (value.ordinal()) {
            case 0:
                result = new SynchronizedValue(producer);
                break;
            case 1:
                PublishedValue lazy = new PublishedValue();
                lazy.initializer = producer;
                lazy.value = dispatcher;
                result = lazy;
                break;
            case 2:
                UnsafeValue unsafeLazy = new UnsafeValue();
                unsafeLazy.initializer = producer;
                unsafeLazy.value = dispatcher;
                result = unsafeLazy;
                break;
            default:
                Failures.unreachable();
                result = null;
        }

        return result;
    }


    public static SynchronizedValue createDirect(Producer producer) {
        producer.getClass();
        return new SynchronizedValue(producer);
    }


    public static void maybeAdjustHint(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            for (ViewParent parent = textView.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * Case-sensitive: only exactly GET and HEAD return false, so get and POST return true.
     */
    public static final boolean requiresBody(String method) {
        method.getClass();
        return !method.equals("GET") && !method.equals("HEAD");
    }


    /**
     * Reads the packet at the offset given by pid and returns the 33-bit PCR base. It returns
     * C.TIME_UNSET when the packet is too short, has the error bit set, carries another PID or
     * lacks a PCR.
     */
    public static long parseTimestampUs(ParsableByteArray tsPacketBuffer, int pid, int pcrPid) {
        long timeUs = C.TIME_UNSET;

        tsPacketBuffer.setPosition(pid);
        if (tsPacketBuffer.bytesLeft() < 5) return timeUs;

        int tsPacketHeader = tsPacketBuffer.readInt();
        // In the header read as one int, 0x800000 is the transport error indicator and bits 8 to
        // 20 hold the 13-bit PID.
        if ((0x800000 & tsPacketHeader) != 0) return timeUs;
        if (((0x1fff00 & tsPacketHeader) >> 8) != pcrPid) return timeUs;

        // Bit 0x20 is the adaptation-field flag. The length byte must cover at least the flags
        // byte plus the six PCR bytes.
        if ((tsPacketHeader & 32) != 0 && tsPacketBuffer.readUnsignedByte() >= 7 && tsPacketBuffer.bytesLeft() >= 7) {
            if ((tsPacketBuffer.readUnsignedByte() & 16) == 16) {
                byte[] pcrBytes = new byte[6];
                tsPacketBuffer.readBytes(pcrBytes, 0, 6);
                // Assemble the 33-bit base value from the first five bytes
                long pcrBaseLsb = (((long) pcrBytes[0]) & 255L) << 25
                        | (((long) pcrBytes[1]) & 255L) << 17
                        | (((long) pcrBytes[2]) & 255L) << 9
                        | (((long) pcrBytes[3]) & 255L) << 1
                        | (((long) pcrBytes[4]) & 255L) >> 7;
                // Example: PCR bytes 00 00 00 01 80 give (1 << 1) | (0x80 >> 7) = 3. The sixth
                // byte and the low seven bits of the fifth are not used.
                return pcrBaseLsb;
            }
        }

        return timeUs;
    }


    /**
     * NaN is reported through Failures. Values outside the int range clamp, so 3.0e9 gives
     * Integer.MAX_VALUE. Values inside it round half up, so 2.5 gives 3 and -2.5 gives -2.
     */
    public static int roundDoubleToInt(double value) {
        int result;
        if (!Double.isNaN(value)) {
            if (value > (double) Integer.MAX_VALUE) {
                result = Integer.MAX_VALUE;
            } else if (value < (double) Integer.MIN_VALUE) {
                result = Integer.MIN_VALUE;
            } else {
                result = (int) Math.round(value);
            }
        } else {
            Failures.illegalArgument("Cannot round NaN value.");
            result = 0;
        }

        return result;
    }

    /**
     * Math.round(float) already clamps to the int range, so only NaN needs its own check.
     */
    public static int roundFloatToInt(float value) {
        if (!Float.isNaN(value)) {
            return Math.round(value);
        }
        Failures.illegalArgument("Cannot round NaN value.");
        return 0;
    }


    /**
     * The two arrays must have the same length. On a mismatch the spinner keeps its current
     * adapter and only a debug line is logged.
     */
    public static void populateSpinnerByValues(Context context, Spinner spinner, int[] values, String[] labels) {
        ArrayList<SpinnerItem> spinnerItems = new ArrayList<>();
        if (values.length == labels.length) {
            for (int i = 0; i < labels.length; i++) {
                spinnerItems.add(new SpinnerItem(values[i], labels[i]));
            }
            ArrayAdapter<SpinnerItem> spinnerArrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, spinnerItems);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(spinnerArrayAdapter);
        } else {
            Log.d("BBW", "Error: The number of Spinner Items does not match.");
        }
    }

    public static void populateSpinnerByLabels(Context context, Spinner spinner, String[] labels, String[] values) {
        ArrayList<SpinnerItem> spinnerItems = new ArrayList<>();
        if (labels.length == values.length) {
            for (int i = 0; i < values.length; i++) {
                spinnerItems.add(new SpinnerItem(labels[i], values[i]));
            }
            ArrayAdapter<SpinnerItem> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, spinnerItems);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(arrayAdapter);
        } else {
            Log.d("BBW", "Error: The number of Spinner Items does not match.");
        }
    }

}
