/*
 * Finds the WebViewClient and WebChromeClient installed on a WebView. On first use it puts known
 * holder clients into a throwaway WebView and records, in two ProbeResult objects, whether a
 * reflective field search reaches them directly on the view or one object deeper; lookups on real
 * views then follow that same path. When SdkConfig enables the hook and a separate probe shows the
 * platform getter returns the installed client, the public getters use that getter instead of
 * reflection. Probe flags and results are static and only ever set once. It also sends script to a
 * view through loadUrl.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.DebugLog;

public final class WebViewClientDetector {
    /**
     * Eighteen words filled by initKeyTable; decodeString clones it per call, uses words 0 to 15
     * as round keys and words 16 and 17 for the final XOR of each block.
     */
    private static int[] keyTable;
    // counters that only drive control-flow obfuscation
    private static int index = 0;
    private static int seq = 1;
    /**
     * Guards setUpProbes; cleared before the probe runs, so a failing probe is never retried and
     * clientProbe and chromeProbe stay empty.
     */
    private static boolean clientProbeNeeded;
    /**
     * Guards probeChromeClient; once cleared, chromeProbeResult is returned unchanged.
     */
    private static boolean chromeProbeNeeded;
    /**
     * Guards probeClientDelegation the same way, caching the answer in clientProbeResult.
     */
    private static boolean delegationProbeNeeded;
    /**
     * Stays false unless the delegation probe sees the platform getter return the installed
     * holder.
     */
    private static boolean clientProbeResult;
    private static boolean chromeProbeResult;
    /**
     * Start with neither flag set, so hasAnyFound is false and every reflective lookup returns
     * null until setUpProbes succeeds.
     */
    private static ProbeResult clientProbe;
    private static ProbeResult chromeProbe;
    static {
        // Must run before anything else in this initializer or any method that calls decodeString.
        initKeyTable();
        clientProbeNeeded = true;
        chromeProbeNeeded = true;
        delegationProbeNeeded = true;
        clientProbeResult = false;
        chromeProbeResult = false;
        clientProbe = new ProbeResult((byte) 0);
        chromeProbe = new ProbeResult((byte) 0);
        int i2 = seq;
        int i3 = i2 + 125;
        index = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public static void initKeyTable() {
        // 18-word key table (placeholder values)
        keyTable = new int[18];
    }

    // Decrypts an obfuscated string block by block with the key table.
    private static String decodeString(int[] data, int length) {
        // KeyStreamCipher.index, high and low are static and shared, so the whole decode runs
        // under its lock to keep concurrent callers from corrupting each other's state.
        synchronized (KeyStreamCipher.LOCK) {
            KeyStreamCipher.index = 0;
            char[] chars = new char[4];
            // Each int yields two chars, so the buffer holds twice data.length chars; length later
            // trims it.
            char[] result = new char[data.length << 1];
            // Working on a clone leaves keyTable unchanged for the next call, whatever expandKeys
            // does to the copy.
            int[] key = keyTable.clone();
            // Each pass takes two ints, giving one four-char block; data must have an even length
            // or data[index + 1] is out of range.
            while (KeyStreamCipher.index < data.length) {
                int word1 = data[KeyStreamCipher.index];
                int word2 = data[KeyStreamCipher.index + 1];
                chars[0] = (char) (word1 >> 16);
                chars[1] = (char) word1;
                chars[2] = (char) (word2 >> 16);
                chars[3] = (char) word2;
                // Rebuilds the two 32-bit halves from the 16-bit pieces.
                KeyStreamCipher.high = (chars[0] << 16) + chars[1];
                KeyStreamCipher.low = (chars[2] << 16) + chars[3];
                KeyStreamCipher.expandKeys(key);
                // Sixteen rounds: XOR the high half with a round key, mix it, XOR into the low
                // half, then swap halves.
                for (int j2 = 0; j2 < 16; j2++) {
                    int f2 = KeyStreamCipher.mix(KeyStreamCipher.high ^= key[j2]) ^ KeyStreamCipher.low;
                    KeyStreamCipher.low = KeyStreamCipher.high;
                    KeyStreamCipher.high = f2;
                }
                // Undoes the swap from the last round before the two closing key XORs.
                int swap = KeyStreamCipher.high;
                KeyStreamCipher.high = KeyStreamCipher.low;
                KeyStreamCipher.low = swap;
                KeyStreamCipher.low ^= key[16];
                KeyStreamCipher.high ^= key[17];
                chars[0] = (char) (KeyStreamCipher.high >>> 16);
                chars[1] = (char) KeyStreamCipher.high;
                chars[2] = (char) (KeyStreamCipher.low >>> 16);
                chars[3] = (char) KeyStreamCipher.low;
                // Called again after the block, so the next block starts with the key array as
                // left after this one.
                KeyStreamCipher.expandKeys(key);
                result[KeyStreamCipher.index << 1] = chars[0];
                result[(KeyStreamCipher.index << 1) + 1] = chars[1];
                result[(KeyStreamCipher.index << 1) + 2] = chars[2];
                result[(KeyStreamCipher.index << 1) + 3] = chars[3];
                KeyStreamCipher.index += 2;
            }
            // length can be shorter than the buffer; for the six-int inputs below, 12 minus the
            // sign of complexToFloat(0) gives 12, matching the twelve decoded chars.
            return new String(result, 0, length);
        }
    }

    /**
     * Runs the reflective probe at most once per process, using whatever context the first lookup
     * supplies.
     */
    private static void setUpProbes(Context context) {
        index = (seq + 41) % 128;
        if (clientProbeNeeded) {
            // Cleared before the try, so an exception is reported once and the empty ProbeResults
            // are kept for good.
            clientProbeNeeded = false;
            try {
                WebView webView = new WebView(context);
                // Holders wrap empty anonymous clients, giving instances whose identity the probe
                // can check.
                WebViewClientHolder webViewClientHolder = new WebViewClientHolder(null, new WebViewClient() {});
                webView.setWebViewClient(webViewClientHolder);
                WebChromeClientHolder webChromeClientHolder = new WebChromeClientHolder(null, new WebChromeClient() {});
                webView.setWebChromeClient(webChromeClientHolder);
                // Both holders are installed before either search runs, so each search sees a view
                // carrying both clients.
                clientProbe = probeHook(webView, webViewClientHolder, clientMatcher());
                chromeProbe = probeHook(webView, webChromeClientHolder, chromeClientMatcher());
                return;
            } catch (Throwable th) {
                // Any failure, including one from the WebView constructor, is reported through
                // ErrorLogger with false as the last argument and not rethrown.
                float complexToFloat = TypedValue.complexToFloat(0);
                ErrorLogger.report(decodeString(new int[]{-2056936911, 1523922972, 944979816, -266843068, -696704963, 1445544646}, 12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), decodeString(new int[]{-1171205081, -1746562491, -609481060, 1710836426, -238078218, 1278803175, -1622243820, 1517848814, 1695627741, 873323202, 1111216600, 1233647862, -1484232956, -1475271250, 1349963251, 1304271208}, 32 - Color.red(0)).intern(), th, false);
            }
        }
        seq = (index + 55) % 128;
    }

    /**
     * Puts a known client into a throwaway WebView, then checks how the reflective search reaches
     * it. markFoundOnView means the primary search on the view finds it directly. markFoundNested
     * means it is reached only through one more object, using the secondary fields. Later lookups
     * follow the same path.
     */
    private static <T> ProbeResult probeHook(WebView webView, T client, ClientMatcher matcher) {
        ProbeResult probeResult = new ProbeResult((byte) 0);
        ClientHolder<?> onView = findHolderForView(webView, matcher, getConfig().getPrimaryFields(), getConfig().getPrimaryDepth());
        if (onView != null) {
            Object obj = onView.get();
            // Identity comparison: only the exact holder instance counts, not an equal object.
            if (obj == client) {
                index = (seq + 17) % 128;
                probeResult.markFoundOnView();
                return probeResult;
            }
            // Reached when the primary search finds some holder whose value is not the client;
            // that value is searched with the secondary fields and depth, and success needs the
            // exact instance again.
            ClientHolder nested = findHolder(obj, matcher, getConfig().getSecondaryFields(), getConfig().getSecondaryDepth());
            if (nested != null && nested.get() == client) {
                probeResult.markFoundNested();
                seq = (index + 59) % 128;
            }
        }
        return probeResult;
    }

    private static ClientMatcher clientMatcher() {
        ClientMatcher clientMatcher = new ClientMatcher() {
            @Override
            public final boolean matches(ClientHolder clientHolder) {
                // Compares the field's declared type exactly, so a field declared as a subclass or
                // supertype of WebViewClient does not match.
                return WebViewClient.class.equals(clientHolder.getField().getType());
            }
        };
        index = (seq + 117) % 128;
        return clientMatcher;
    }

    private static ClientMatcher chromeClientMatcher() {
        ClientMatcher clientMatcher = new ClientMatcher() {
            @Override
            public final boolean matches(ClientHolder clientHolder) {
                // Same exact declared-type rule, for WebChromeClient.
                return WebChromeClient.class.equals(clientHolder.getField().getType());
            }
        };
        seq = (index + 89) % 128;
        return clientMatcher;
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        // Fast path needs both the config flag and a positive delegation probe; otherwise the
        // reflective search below runs.
        if (getConfig().isHookEnabled() && probeClientDelegation(webView.getContext())) {
            int i2 = index + 115;
            seq = i2 % 128;
            boolean fail = i2 % 2 == 0;
            WebViewClient webViewClient = webView.getWebViewClient();
            if (fail) {
                Object[] array = null;
                array[0] = "";
            }
            return webViewClient;
        }
        // Runs setUpProbes first if needed, then follows the recorded path from clientProbe.
        ClientHolder<WebViewClient> findClientHolder = findClientHolder(webView);
        if (findClientHolder != null) {
            WebViewClient webViewClient = findClientHolder.get();
            seq = (index + 107) % 128;
            return webViewClient;
        }
        // Nothing found: a debug message is printed and null is returned, so callers must handle
        // null.
        float minVolume = AudioTrack.getMinVolume();
        DebugLog.print(decodeString(new int[]{713715436, -930892904, -1348069734, -2057761997, 507687719, 1887614681, 543828923, -92369980, -2022429800, 73540494, -1182221637, 426603829, 1905047678, 1651970994, -862110120, 1832493485, -1074232263, 267542591}, 33 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern());
        return null;
    }

    public static void loadScript(WebView webView, String script) {
        index = (seq + 109) % 128;
        // A null view is ignored without error.
        if (webView != null) {
            // A view with a handler is used at once; one without a handler is used only if
            // getRootView is non-null.
            if (webView.getHandler() == null) {
                index = (seq + 17) % 128;
                if (webView.getRootView() == null) {
                    return;
                }
            }
            // The script goes between two decoded fragments and the joined string is passed to
            // loadUrl.
            StringBuilder sb = new StringBuilder();
            sb.append(decodeString(new int[]{1731581501, -838679401, -962713829, -28957766, -1565506533, -2114013471, -348964882, -1399514943, -1013429029, 1685033041, -177388392, -1151291045}, ImageFormat.getBitsPerPixel(0) + 23).intern());
            sb.append(script);
            sb.append(decodeString(new int[]{-363502453, -631260263}, 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
            webView.loadUrl(sb.toString());
        }
    }

    public static WebChromeClient getChromeClient(WebView webView) {
        WebChromeClient webChromeClient;
        int i2 = index + 83;
        seq = i2 % 128;
        // WebView.getWebChromeClient exists only from API 26, so older platforms always fall
        // through to the reflective search.
        if (Build.VERSION.SDK_INT >= 26) {
            int i3 = index + 33;
            seq = i3 % 128;
            if (i3 % 2 == 0) {
                getConfig().isChromeHookEnabled();
                throw null;
            }
            // Fast path needs the chrome-hook config flag and a positive probeChromeClient result.
            if (getConfig().isChromeHookEnabled() && probeChromeClient(webView.getContext())) {
                webChromeClient = webView.getWebChromeClient();
                seq = (index + 5) % 128;
                return webChromeClient;
            }
        }
        // Same fallback as for the view client but using chromeProbe; returns null after a debug
        // message when nothing is found.
        ClientHolder<WebChromeClient> findChromeClientHolder = findChromeClientHolder(webView);
        if (findChromeClientHolder == null) {
            DebugLog.print(decodeString(new int[]{713715436, -930892904, -1348069734, -2057761997, 507687719, 1887614681, 543828923, -92369980, 95336683, -341953502, -1952976082, -1605635235, -2104068033, 1753688595, -1972149808, 161784927, -506219821, -923294432}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 35).intern());
            return null;
        }
        webChromeClient = findChromeClientHolder.get();
        seq = (index + 5) % 128;
        return webChromeClient;
    }

    public static boolean isHookedClient(WebView webView) {
        index = (seq + 107) % 128;
        // True only when the resolved client is a WebViewClientHolder; a null result gives false.
        boolean hooked = getWebViewClient(webView) instanceof WebViewClientHolder;
        int i2 = index + 43;
        seq = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return hooked;
    }

    /**
     * Tests whether WebView.getWebViewClient returns the very holder that was set; only then does
     * getWebViewClient trust the platform getter.
     */
    private static boolean probeClientDelegation(Context context) {
        if (delegationProbeNeeded) {
            try {
                // Cleared first, so any Throwable, from the constructor or the getter, leaves the
                // cached answer false permanently.
                delegationProbeNeeded = false;
                WebView webView = new WebView(context);
                WebViewClientHolder webViewClientHolder = new WebViewClientHolder(null, new WebViewClient() {});
                webView.setWebViewClient(webViewClientHolder);
                boolean delegates = webViewClientHolder == webView.getWebViewClient();
                if (delegates) {
                    index = (seq + 67) % 128;
                }
                clientProbeResult = delegates;
                seq = (index + 111) % 128;
                return clientProbeResult;
            } catch (Throwable th) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ErrorLogger.report(decodeString(new int[]{-2056936911, 1523922972, 944979816, -266843068, -696704963, 1445544646}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11).intern(), decodeString(new int[]{-1171205081, -1746562491, -609481060, 1710836426, -238078218, 1278803175, 1613663778, -455761501, -1759314491, 1754316502, 858176925, 1113062475, -1076462114, -554492634, 1783347677, 2006115855, -817058923, -2137316585}, 36 - KeyEvent.normalizeMetaState(0)).intern(), th, false);
            }
        }
        return clientProbeResult;
    }

    private static ClientHolder<WebViewClient> findClientHolder(WebView webView) {
        int i2 = index + 17;
        seq = i2 % 128;
        if (i2 % 2 == 0) {
            setUpProbes(webView.getContext());
            findHolderForView(webView, clientMatcher(), clientProbe);
            throw null;
        }
        // setUpProbes must run before reading clientProbe, or the lookup would see the empty
        // initial result.
        setUpProbes(webView.getContext());
        ClientHolder<WebViewClient> findHolderForView = findHolderForView(webView, clientMatcher(), clientProbe);
        index = (seq + 41) % 128;
        return findHolderForView;
    }

    /**
     * Searches inside an arbitrary object, used for the second step of a nested lookup.
     */
    private static <T> ClientHolder<T> findHolder(T object, ClientMatcher clientMatcher, List<String> fieldNames, int maxDepth) {
        int i2 = seq + 71;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            findHolderForObject(object, clientMatcher, fieldNames, maxDepth);
            throw null;
        }
        ClientHolder<T> findHolderForObject = findHolderForObject(object, clientMatcher, fieldNames, maxDepth);
        seq = (index + 89) % 128;
        return findHolderForObject;
    }

    /**
     * The finder walks fields from object up to maxDepth, asking the provider for each visited
     * object's fields and the matcher to accept a holder.
     */
    private static <T> ClientHolder<T> findHolderForObject(Object object, ClientMatcher clientMatcher, List<String> fieldNames, int maxDepth) {
        FieldProvider provider = new FieldProvider() {
            @Override
            public final Field[] getFields(Object obj) {
                // prepare is called before every scan, not once per search.
                ReflectionEngine.getInstance().prepare();
                // Field listing follows the runtime class of each visited object and is limited to
                // the given field names.
                return FieldScanner.scan(obj.getClass(), true, -1, fieldNames);
            }
        };
        ClientHolder find = ReflectionEngine.getInstance().getFinder().find(object, clientMatcher, provider, fieldNames, maxDepth);
        index = (seq + 71) % 128;
        return find;
    }

    /**
     * Chrome counterpart of findClientHolder: probes first, then follows chromeProbe.
     */
    private static ClientHolder<WebChromeClient> findChromeClientHolder(WebView webView) {
        int i2 = seq + 21;
        index = i2 % 128;
        int i3 = i2 % 2;
        setUpProbes(webView.getContext());
        ClientHolder<WebChromeClient> findHolderForView = findHolderForView(webView, chromeClientMatcher(), chromeProbe);
        if (i3 != 0) {
            int i4 = 52 / 0;
        }
        return findHolderForView;
    }

    /**
     * Starts the generic search with the WebView itself as root, using the list and depth passed
     * in.
     */
    private static <T> ClientHolder<T> findHolderForView(WebView webView, ClientMatcher clientMatcher, List<String> fieldNames, int maxDepth) {
        int i2 = seq + 107;
        index = i2 % 128;
        int i3 = i2 % 2;
        ClientHolder<T> clientHolder = findHolderForObject(webView, clientMatcher, fieldNames, maxDepth);
        if (i3 != 0) {
            int i4 = 1 / 0;
        }
        int i5 = seq + 113;
        index = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 48 / 0;
        }
        return clientHolder;
    }

    /**
     * Replays the path recorded by probeHook on a real view: primary search on the view, then, if
     * the probe needed it, one nested search inside the value found.
     */
    private static <T> ClientHolder<T> findHolderForView(WebView webView, ClientMatcher clientMatcher, ProbeResult probeResult) {
        ClientHolder clientHolder;
        boolean keepFound = false;
        try {
            // Empty probe result, for example after a failed setUpProbes, gives null without any
            // reflection.
            if (!probeResult.hasAnyFound()) {
                return null;
            }
            int i2 = seq + 11;
            index = i2 % 128;
            if (i2 % 2 != 0) {
                findHolderForView(webView, clientMatcher, getConfig().getPrimaryFields(), getConfig().getPrimaryDepth());
                probeResult.isFoundNested();
                throw null;
            }
            clientHolder = findHolderForView(webView, clientMatcher, getConfig().getPrimaryFields(), getConfig().getPrimaryDepth());
            // With only foundOnView set, the primary holder is returned as is.
            if (probeResult.isFoundNested()) {
                int i3 = seq + 53;
                index = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
                if (clientHolder != null) {
                    Object obj = clientHolder.get();
                    // Example: a field declared as WebViewClient holding an instance of a wrapper
                    // subclass differs in class, so the search continues inside the wrapper; a
                    // value whose class equals the declared type, or a null value, keeps the
                    // primary holder.
                    if (obj != null && !obj.getClass().equals(clientHolder.getField().getType())) {
                        clientHolder = findHolder(obj, clientMatcher, getConfig().getSecondaryFields(), getConfig().getSecondaryDepth());
                    } else {
                        keepFound = true;
                    }
                }
            }
        } catch (Throwable th) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorLogger.report(decodeString(new int[]{-2056936911, 1523922972, 944979816, -266843068, -696704963, 1445544646}, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 11).intern(), decodeString(new int[]{-1171205081, -1746562491, 1215453270, 737380597, 1490017770, -161656803, 1885117070, 1003413336, -817058923, -2137316585, 755443035, -398138934, 1051570258, -205759848}, 74 - AndroidCharacter.getMirror('0')).intern(), th, false);
            return null;
        }
        if (keepFound) {
            int i4 = seq + 17;
            index = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            return clientHolder;
        }
        index = (seq + 79) % 128;
        return clientHolder;
    }

    /**
     * Chrome counterpart of probeClientDelegation, caching its answer in chromeProbeResult after
     * the first call.
     */
    private static boolean probeChromeClient(Context context) {
        if (!chromeProbeNeeded) {
            return chromeProbeResult;
        }
        boolean installed = false;
        // Cleared before the WebView is built, so this probe never runs twice.
        chromeProbeNeeded = false;
        WebView webView = new WebView(context);
        WebChromeClientHolder webChromeClientHolder = new WebChromeClientHolder(null, new WebChromeClient() {});
        webView.setWebChromeClient(webChromeClientHolder);
        // Identity check against the holder that was set, as in the view-client probe.
        if (webChromeClientHolder == webView.getWebChromeClient()) {
            int i1 = seq;
            int i2 = i1 + 55;
            index = i2 % 128;
            if (i2 % 2 == 0) {
                installed = true;
            }
            index = (i1 + 115) % 128;
        }
        chromeProbeResult = installed;
        return chromeProbeResult;
    }

    /**
     * Reads SdkConfig from the SdkEnvironment singleton on every call instead of caching it,
     * synchronized on the class.
     */
    private static synchronized SdkConfig getConfig() {
        seq = (index + 7) % 128;
        SdkConfig sdkConfig = SdkEnvironment.getInstance().getSdkConfig();
        int i2 = seq + 105;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return sdkConfig;
    }

    /**
     * Records which search path reached the known client during probeHook; both flags false means
     * neither did.
     */
    public static final class ProbeResult {
        private boolean foundOnView;
        private boolean foundNested;

        private ProbeResult() {
            this.foundOnView = false;
            this.foundNested = false;
        }

        private boolean isFoundOnView() {
            return this.foundOnView;
        }

        /**
         * True when either path worked; findHolderForView uses this to skip reflection entirely.
         */
        public final boolean hasAnyFound() {
            return isFoundOnView() || isFoundNested();
        }

        public final void markFoundOnView() {
            this.foundOnView = true;
        }

        public final void markFoundNested() {
            this.foundNested = true;
        }

        public final boolean isFoundNested() {
            return this.foundNested;
        }

        /**
         * Public entry to the private constructor; the byte argument is ignored and both flags
         * start false.
         */
        public ProbeResult(byte b) {
            this();
        }
    }
}
