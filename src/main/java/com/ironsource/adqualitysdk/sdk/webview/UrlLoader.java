/*
 * Starts URL loads on a background thread unless stop() has been called. load refuses a null or
 * empty URL with a warning through UrlLoaderLog. Otherwise it wraps the JSON object and URL in an
 * HttpSource and passes it to loadInternal. loadInternal logs and returns when stopped, or else
 * hands a LoadTask to ThreadUtils.runAsync. stop closes the AppStorage built from the application
 * context and sets the flag that later loads check. The static helperOf and loadFrom give other
 * classes access to the private helper and to loadInternal with any Source.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

import unnamed.TextHelpers;

public final class UrlLoader {
    /**
     * Set by stop and never cleared. loadInternal reads it only before starting, so a task already
     * handed to runAsync is not cancelled.
     */
    private boolean stopped = false;
    /**
     * Built from the application context, so the loader does not keep the caller's Context alive.
     */
    private final AppStorage helper;
    private static char[] table = {};
    private static int counter;
    private static int stateIndex = 1;
    /**
     * Width used by decodeString to split each character into a row (quotient) and column
     * (remainder) of the table.
     */
    private static char key = 6;


    /**
     * Supplies the UrlResult a LoadTask works on; load always uses an HttpSource, while loadFrom
     * accepts any implementation.
     */
    public interface Source
    {
        UrlResult getSource();
    }


    public UrlLoader(Context context)
    {
        helper = new AppStorage(context.getApplicationContext());
    }

    // Decodes a string pair by pair through the substitution table
    private static String decodeString(String s0, int i, byte b)
    {
        char[] chars0;
        if (s0 != null)
        {
            chars0 = s0.toCharArray();
        }
        else
        {
            chars0 = null;
        }

        char[] chars1 = new char[i];
        char char0;
        char char1;
        synchronized (CharState.lock)
        {
            char[] chars2 = table;
            char char5 = key;
            // For odd lengths, i is decremented before the right side is read, so the last
            // character is just shifted by b and the loop handles the even prefix.
            if ((i % 2) != 0)
            {
                chars1[--i] = (char) (chars0[i] - b);
            }

            // Lengths of one or zero return without the pair loop.
            if (i <= 1)
            {
                return new String(chars1);
            }

            CharState.index = 0;
            while (CharState.index < i)
            {
                CharState.first = chars0[CharState.index];
                CharState.second = chars0[CharState.index + 1];

                if (CharState.first == CharState.second)
                {
                    chars1[CharState.index] = (char) (CharState.first - b);
                    chars1[CharState.index + 1] = (char) (CharState.second - b);
                } else
                    {
                    // Each character becomes a row and column for width char5; for example, with
                    // width 6, the character 8 gives row 1, column 2.
                    CharState.q1 = CharState.first / char5;
                    CharState.r1 = CharState.first % char5;
                    CharState.q2 = CharState.second / char5;
                    CharState.r2 = CharState.second % char5;

                    // When both characters share a column, each row is moved through
                    // TextHelpers.modularOffset before the lookup.
                    if (CharState.r1 == CharState.r2)
                    {
                        CharState.q1 = TextHelpers.modularOffset(CharState.q1, char5, 1,
                                char5);
                        CharState.q2 = TextHelpers.modularOffset(CharState.q2, char5, 1,
                                char5);
                        char0 = chars2[CharState.r1 + char5 * CharState.q1];
                        char1 = chars2[CharState.r2 + char5 * CharState.q2];
                        chars1[CharState.index] = char0;
                        chars1[CharState.index + 1] = char1;
                    } else if (CharState.q1 == CharState.q2)
                        {
                        CharState.r1 = TextHelpers.modularOffset(CharState.r1, char5, 1,
                                char5);
                        CharState.r2 = TextHelpers.modularOffset(CharState.r2, char5, 1,
                                char5);
                        char0 = chars2[CharState.r1 + char5 * CharState.q1];
                        char1 = chars2[CharState.r2 + char5 * CharState.q2];
                        chars1[CharState.index] = char0;
                        chars1[CharState.index + 1] = char1;
                    } else
                        {
                        // Otherwise the columns are swapped; with width 6, characters 8 (row 1,
                        // col 2) and 15 (row 2, col 3) map to table[9] and table[14].
                        int index0 = CharState.q1 * char5 + CharState.r2;
                        int index1 = CharState.q2 * char5 + CharState.r1;
                        chars1[CharState.index] = chars2[index0];
                        chars1[CharState.index + 1] = chars2[index1];
                    }
                }
                CharState.index += 2;
            }

            return new String(chars1);
        }
    }

    @TargetApi(3)
    public final void load(String url, JSONObject jsonObject, UrlRequest urlRequest)
    {
        counter = (stateIndex + 95) % 128;

        // A null or empty URL only logs a warning; nothing is loaded and urlRequest is not used.
        if (TextUtils.isEmpty(url))
        {
            int i;
            stateIndex = (counter + 7) % 128;
            i = (ViewConfiguration.getLongPressTimeout() >> 16) + 14;

            float f = TypedValue.complexToFloat(0);

            byte b = (byte) (((f > 0.0F ? 1 : (f == 0.0F ? 0 : -1)) + 46));
            UrlLoaderLog.logWarning(decodeString("", i, b).intern(),
            decodeString("", 76 - (
                    TextUtils.indexOf("", '0', 0, 0)),
                    (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 99)).intern());

        } else {
            // The request goes through loadInternal, so the stopped check applies to every load.
            loadInternal(urlRequest, new HttpSource(jsonObject, url));

            int i = counter + 75;
            stateIndex = i % 128;
            if (i % 2 == 0)
            {
                throw null;
            }
        }
    }

    private void loadInternal(UrlRequest urlRequest, Source source)
    {
        int i = counter + 125;
        stateIndex = i % 128;
        int parity = i % 2;
        boolean isStopped = stopped;
        if (parity == 0)
        {
            throw null;
        }
        // After stop, the load is logged and dropped without ever reaching urlRequest.
        if (isStopped)
        {
            long l = android.os.Process.getElapsedCpuTime();

            byte b = (byte)(46 - View.MeasureSpec.getMode(0));
            UrlLoaderLog.logMessage(decodeString("", (15 - (l < 0L ? -1 : (l == 0L ? 0 : 1))), b).intern(),
                    decodeString("", Color.rgb(0, 0, 0) + 16777279,
                    (byte) (87 - (ViewConfiguration.getEdgeSlop() >> 16))).intern());
            return;
        }
        // Work runs through ThreadUtils.runAsync, so load returns before the request is made.
        ThreadUtils.runAsync(new LoadTask(this, urlRequest, source));

        stateIndex = (counter + 99) % 128;

    }

    /**
     * The helper is closed before stopped is set, and no method resets the flag, so a stopped
     * loader cannot be reused.
     */
    public final void stop()
    {
        stateIndex = (counter + 87) % 128;
        helper.close();
        stopped = true;
        counter = (stateIndex + 37) % 128;
    }

    public final AppStorage getHelper()
    {
        int i = counter = (stateIndex + 85) % 128;
        AppStorage helper = this.helper;
        int next = i + 59;
        stateIndex = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        return helper;
    }

    /**
     * Static access to the private helper for code outside this instance, such as LoadTask.
     */
    public static AppStorage helperOf(UrlLoader urlLoader)
    {
        int i = counter;
        int next = i + 79;
        stateIndex = next % 128;
        int parity = next % 2;
        AppStorage helper = urlLoader.helper;
        if (parity == 0)
        {
            throw null;
        }
        i += 25;
        stateIndex = i % 128;
        return helper;
    }

    /**
     * Routes any Source through the same stopped check and runAsync path as load.
     */
    public static void loadFrom(UrlLoader urlLoader, UrlRequest urlRequest, Source source)
    {
        int i = stateIndex + 113;
        counter = i % 128;
        int parity = i % 2;
        urlLoader.loadInternal(urlRequest, source);
        if (parity != 0)
        {
            int trap = 54 / 0;
        }

        int next = counter + 125;
        stateIndex = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
    }

}
