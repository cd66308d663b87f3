/*
 * Multi-role holder: the constructor sets state, and state decides how target, data, owner and
 * committed are read. In state 1 it edits one entry of an LruDiskCache. openSource hands out sinks
 * for the entry's dirty files, and then the first commit or abort ends the edit under the cache's
 * lock, while any later call throws. Other constructors wrap a spatializer, a FileLruCache entry,
 * a messaging auto-init setting, per-slot activity counters, a byte body with headers, or a
 * context with a name and config. Each method reads the fields in the layout of its own role.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.BaseBundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class CacheEditor {
    /**
     * Role tag fixed by the constructor: 0 spatializer, 1 disk-cache editor, 2 file-cache editor,
     * 3 auto-init, 4 change tracker, 5 headered body, 6 holder or callback, 7 context config.
     */
    public int state;
    /**
     * Role object, depending on state: the spatializer, the cache entry being edited, the
     * auto-init event subscriber, the per-slot counts, the body bytes or the context.
     */
    public final Object target;
    /**
     * Role data, depending on state: per-slot written flags, the resolved auto-init Boolean, the
     * previous active flags, the header map, the callback or the name.
     */
    public Object data;
    /**
     * Owning object, depending on state: the cache, the messaging instance, the reused change-flag
     * array, the read-only header list, the holder or the config.
     */
    public Object owner;
    /**
     * Role flag: the cache edit has ended, auto-init has been resolved, counts wait to be diffed,
     * or the immersive audio level is non-zero.
     */
    public boolean committed;

    /**
     * In state 1 it discards the edit only while this editor is still the entry's current one,
     * then marks the edit ended. Any other state passes the abort to FileLruCache.completeEdit
     * with success false.
     */
    public void abort() throws IOException {
        switch (this.state) {
            case 1: {
                LruDiskCache cache = (LruDiskCache) this.owner;
                synchronized (cache) {
                    if (this.committed) throw new IllegalStateException("Check failed.");
                    if (DefaultTypes.areEqual(((LruCacheEntry) this.target).currentEditor, this)) {
                        cache.completeEdit(this, false);
                    }
                    // The edit is marked ended even when another editor has taken over, so a later
                    // commit or abort throws.
                    this.committed = true;
                }
                return;
            }
            default: {
                FileLruCache.completeEdit((FileLruCache) this.owner, this, false);
                return;
            }
        }
    }

    /**
     * Asks the wrapped spatializer whether 16-bit PCM in this format's channel layout can be
     * spatialised under the given attributes. An E-AC-3 JOC format with 16 channels is counted as
     * 12.
     */
    public boolean isSpatializable(androidx.media3.common.AudioAttributes attributes, androidx.media3.common.Format format) {
        int n = AndroidVersion.channelMask("audio/eac3-joc".equals(format.sampleMimeType) && format.channelCount == 16 ? 12 : format.channelCount);
        // A zero mask means the channel count maps to no layout, so the answer is false without
        // asking the spatializer.
        if (n == 0) {
            return false;
        }
        AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(n);
        n = format.sampleRate;
        // A rate of -1 means unknown, and then no sample rate is set on the builder.
        if (n != -1) {
            builder.setSampleRate(n);
        }
        return ((Spatializer) this.target).canBeSpatialized((AudioAttributes) attributes.getAudioAttributesV21().audioAttributes, builder.build());
    }

    /**
     * Ends the edit successfully under the cache's lock. The completion runs only while this
     * editor is still the entry's current one, and a second commit or abort throws.
     */
    public void commit() {
        LruDiskCache cache = (LruDiskCache) this.owner;
        synchronized (cache) {
            if (this.committed) {
                throw new IllegalStateException("Check failed.");
            }
            if (DefaultTypes.areEqual(((LruCacheEntry) this.target).currentEditor, this)) {
                cache.completeEdit(this, true);
            }
            this.committed = true;
        }
    }

    /**
     * Ends a still-current edit without committing. When the cache is closed the edit is discarded
     * at once; otherwise the entry is only flagged orphaned.
     */
    public void finishEdit() {
        LruCacheEntry entry = (LruCacheEntry) this.target;
        if (DefaultTypes.areEqual(entry.currentEditor, this)) {
            LruDiskCache cache = (LruDiskCache) this.owner;
            if (cache.closed) {
                cache.completeEdit(this, false);
                return;
            }
            entry.orphaned = true;
        }
    }

    /**
     * Returns the first dirty file of the file-cache entry and makes sure the cache directory
     * exists. It throws IllegalStateException if this editor no longer owns the entry.
     */
    public File getFile() {
        File file;
        FileLruCache cache = (FileLruCache) this.owner;
        synchronized (cache) {
            FileCacheEntry entry = (FileCacheEntry) this.target;
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                ((boolean[]) this.data)[0] = true;
            }
            file = entry.dirtyFiles[0];
            cache.directory.mkdirs();
        }
        return file;
    }

    /**
     * Compares each slot's count with its previous active state and returns null when nothing is
     * pending. Example: counts {3, 0} with previous {false, true} yield {1, 2}, and the previous
     * flags become {true, false}.
     */
    public int[] getChangeFlags() {
        synchronized (this) {
            if (!this.committed) {
                return null;
            }
            long[] counts = (long[]) this.target;
            for (int i = 0; i < counts.length; ++i) {
                boolean bl = counts[i] > 0L;
                boolean[] active = (boolean[]) this.data;
                int[] flags = (int[]) this.owner;
                if (bl != active[i]) {
                    // 1 when it became active, 2 when it became inactive
                    flags[i] = bl ? 1 : 2;
                } else {
                    flags[i] = 0;
                }
                active[i] = bl;
            }
            // Clearing the flag makes repeat calls return null until it is set again.
            this.committed = false;
            // A clone is returned because the same flag array is overwritten on the next call.
            return (int[]) ((int[]) this.owner).clone();
        }
    }

    /**
     * Resolves the setting only once, and committed blocks any further reads or subscriptions.
     * When neither the preferences nor the manifest give a value, a notifier is subscribed on the
     * dispatcher's event key.
     */
    public synchronized void resolveAutoInit() {
        if (this.committed) {
            return;
        }
        if ((this.data = this.readAutoInitSetting()) == null) {
            TeamPointNotifier notifier = new TeamPointNotifier(8);
            EventDispatcher dispatcher = (EventDispatcher) this.target;
            dispatcher.subscribe(dispatcher.eventKey, notifier);
        }
        this.committed = true;
    }

    /**
     * An explicit setting wins. With none, the app's data-collection setting decides.
     */
    public synchronized boolean isAutoInitEnabled() {
        this.resolveAutoInit();
        Boolean bl = (Boolean) this.data;
        if (bl != null) {
            return bl.booleanValue();
        }
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.owner;
        return firebaseMessaging.a.isDataCollectionEnabled();
    }

    /**
     * Opens a sink for dirty file n of the entry being edited. For an entry that is not yet
     * readable it marks slot n written. If the file cannot be opened, it creates the parent
     * directories and tries once more. The sink is wrapped with a callback bound to the cache and
     * this editor. A stale edit, or a file that still cannot be opened, gets a discarding sink,
     * and an ended edit throws.
     */
    public OutputSink openSource(int n) {
        LruDiskCache cache = (LruDiskCache) this.owner;
        synchronized (cache) {
            if (this.committed) {
                throw new IllegalStateException("Check failed.");
            }
            if (DefaultTypes.areEqual(((LruCacheEntry) this.target).currentEditor, this)) {
                if (!((LruCacheEntry) this.target).readable) {
                    boolean[] written = (boolean[]) this.data;
                    written.getClass();
                    written[n] = true;
                }
                File file = (File) ((LruCacheEntry) this.target).dirtyFiles.get(n);
                FileSink sink;
                try {
                    file.getClass();
                    try {
                        sink = NetworkUtils.openSink(file);
                    } catch (FileNotFoundException fileNotFoundException) {
                        file.getParentFile().mkdirs();
                        sink = NetworkUtils.openSink(file);
                    }
                } catch (FileNotFoundException fileNotFoundException) {
                    return new DiscardingSink();
                }
                return new GuardedSink(sink, new CacheCallback(1, cache, this));
            }
            return new DiscardingSink();
        }
    }

    /**
     * Checks the private messaging preferences for auto_init first, then the manifest meta-data.
     * It returns null when neither holds the key or the package is not found.
     */
    public Boolean readAutoInitSetting() {
        FirebaseApp app = ((FirebaseMessaging) this.owner).a;
        app.ensureActive();
        Context context = app.context;
        SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        if (preferences.contains("auto_init")) {
            return preferences.getBoolean("auto_init", false);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
        }
        return null;
    }

    /**
     * Holder role, state 6, with only the owner set.
     */
    public CacheEditor(StateHolder holder) {
        this.state = 6;
        this.committed = false;
        this.target = null;
        this.data = null;
        this.owner = holder;
    }

    /**
     * Derives the header list from the map and passes false as the flag.
     */
    public CacheEditor(byte[] byArray, Map map) {
        this(byArray, map, CacheEditor.toHeaderList(map), false);
    }

    /**
     * Derives a case-insensitive header map from the list.
     */
    public CacheEditor(byte[] byArray, boolean bl, List list) {
        this(byArray, CacheEditor.toHeaderMap(list), list, bl);
    }

    /**
     * Body role, state 5: keeps the bytes, the header map and a read-only view of the header list.
     * A null list stays null.
     */
    public CacheEditor(byte[] byArray, Map map, List list, boolean bl) {
        this.state = 5;
        this.target = byArray;
        this.data = map;
        if (list == null) {
            this.owner = null;
        } else {
            this.owner = Collections.unmodifiableList(list);
        }
        this.committed = bl;
    }

    /**
     * State 6 variant that keeps a target and a value callback.
     */
    public CacheEditor(Object target, ValueCallback callback) {
        this.state = 6;
        this.committed = false;
        this.target = target;
        this.data = callback;
        this.owner = null;
    }

    /**
     * Context role, state 7. A null context or config fails at once through getClass.
     */
    public CacheEditor(Context context, String name, ContextConfig config, boolean bl) {
        this.state = 7;
        context.getClass();
        config.getClass();
        this.target = context;
        this.data = name;
        this.owner = config;
        this.committed = bl;
    }

    /**
     * Change-tracker role: three parallel arrays of count slots hold the counts, the previous
     * active flags and the last change flags.
     */
    public CacheEditor(int count) {
        this.state = 4;
        this.target = new long[count];
        this.data = new boolean[count];
        this.owner = new int[count];
    }

    /**
     * Auto-init role, state 3. data stays null and committed false until resolveAutoInit runs.
     */
    public CacheEditor(FirebaseMessaging firebaseMessaging, EventSubscriber subscriber) {
        this.state = 3;
        this.owner = firebaseMessaging;
        this.target = subscriber;
    }

    /**
     * File-cache editor. Written flags, one per cache value, are kept only for an entry that is
     * not yet readable.
     */
    public CacheEditor(FileLruCache cache, FileCacheEntry entry) {
        this.state = 2;
        this.owner = cache;
        this.target = entry;
        this.data = entry.readable ? null : new boolean[cache.valueCount];
    }

    public CacheEditor(LruDiskCache cache, LruCacheEntry entry) {
        this.state = 1;
        this.owner = cache;
        this.target = entry;
        boolean[] written;
        if (entry.readable) {
            written = null;
        } else {
            cache.getClass();
            // Two written flags, so openSource can mark only slots 0 and 1 on such an entry.
            written = new boolean[2];
        }
        this.data = written;
    }

    /**
     * Spatializer role. committed records whether the immersive audio level is non-zero.
     */
    public CacheEditor(Spatializer spatializer) {
        this.state = 0;
        this.target = spatializer;
        int n = spatializer.getImmersiveAudioLevel();
        this.committed = n != 0;
    }

    /**
     * Builds a map that ignores case in names, so headers whose names differ only in case collapse
     * to the last value. Null gives null, and an empty list gives the shared empty map.
     */
    private static Map toHeaderMap(List list) {
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return Collections.EMPTY_MAP;
        }
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (Header header : (List<Header>) list) {
            treeMap.put(header.name, header.value);
        }
        return treeMap;
    }

    /**
     * Turns each entry into a Header, in the map's iteration order. Null gives null, and an empty
     * map gives the shared empty list.
     */
    private static List toHeaderList(Map map) {
        if (map == null) {
            return null;
        }
        if (map.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            arrayList.add(new Header((String) entry.getKey(), (String) entry.getValue()));
        }
        return arrayList;
    }
}
