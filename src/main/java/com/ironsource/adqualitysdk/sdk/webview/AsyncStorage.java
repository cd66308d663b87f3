/*
 * Wraps a Storage so its reads and writes can run on one background HandlerThread, with results
 * passed back through Dispatcher. Each async method posts a StorageTask subclass to the handler
 * from getHandler. That task makes the blocking Storage call on that thread, then dispatches a
 * second task (ReturnResultTask, ErrorTask or DoneTask) that calls the caller's callback. The
 * synchronous get, put, remove, getInt and getMap call Storage directly on the calling thread.
 * putWithTime writes a value, then a companion entry under a derived key holding the time from
 * ThreadUtils.now(). The handler is static, so every instance shares one thread.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.TextHelpers;

public class AsyncStorage {

    /**
     * Every operation of this wrapper goes through the single Storage built here, with name and
     * prefix passed through unchanged.
     */
    public AsyncStorage(Context context, String name, String prefix) {
        this.storage = new Storage(context, name, prefix);
    }

    /**
     * Static counters shared by all instances; each update takes % 128 of a non-negative sum, so
     * updated values stay in 0 to 127.
     */
    private static int stateIndex = 1;
    private static int tempIndex;
    /**
     * Source characters for decodeString, which copies the slice chosen by the first two entries
     * of its int array argument.
     */
    private static char[] table = {};
    /**
     * Created lazily by getHandler under the class lock and then reused for every posted task.
     */
    private static Handler handler;
    private Storage storage;


    /**
     * Used for reads: onResult gets the stored value and onError gets the exception's localized
     * message, which can be null. Both are called from Dispatcher tasks, not directly on the
     * storage thread.
     */
    public interface ErrorCallback
    {
        public void onError(String descr);

        public void onResult(String value);
    }


    /**
     * Signalled once after a put task finishes both its writes, and only when a non-null callback
     * was given.
     */
    public interface DoneCallback
    {
        public void onDone();
    }


    private class GetTask extends StorageTask
    {
        private String key;
        private ErrorCallback callback;

        public GetTask(String key, ErrorCallback callback)
        {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public final void run()
        {
            // A null callback skips the read entirely, so getAsync with a null callback does
            // nothing on the storage thread.
            if (callback != null)
            {
                try
                {
                    // The value is read here on the storage thread, but the callback runs only
                    // when Dispatcher runs the ReturnResultTask.
                    Dispatcher.dispatch(new ReturnResultTask(callback, storage.get(key)));
                }
                catch (Exception e)
                {
                    // Any Exception from storage.get becomes a single onError call instead of
                    // reaching the handler thread's looper.
                    Dispatcher.dispatch(new ErrorTask(callback, e.getLocalizedMessage()));
                }
            }
        }
    }


    private class ErrorTask extends StorageTask
    {
        private ErrorCallback callback;
        private String message;

        public ErrorTask(ErrorCallback callback, String message)
        {
            this.callback = callback;
            this.message = message;
        }

        @Override
        public final void run()
        {
            // No null check is needed, because GetTask only builds this task after checking that
            // its callback is non-null.
            callback.onError(message);
        }
    }


    private class ReturnResultTask extends StorageTask
    {
        private ErrorCallback callback;
        private String value;

        public ReturnResultTask(ErrorCallback callback, String value)
        {
            this.callback = callback;
            this.value = value;
        }

        @Override
        public final void run()
        {
            callback.onResult(value);
        }
    }


    /**
     * Only built by dispatchDone, after its null check, so run can call the callback directly.
     */
    private class DoneTask extends StorageTask
    {
        private DoneCallback callback;


        public DoneTask(DoneCallback callback)
        {
            this.callback = callback;
        }

        @Override
        public final void run()
        {
            callback.onDone();
        }
    }

    private class PutTaskWithTime extends StorageTask
    {
        private String key;
        private String value;
        private DoneCallback callback;

        public PutTaskWithTime(String key, String value, DoneCallback callback)
        {
            this.key = key;
            this.value = value;
            this.callback = callback;
        }

        @Override
        public final void run()
        {
            // Both writes in putWithTime finish before notifyDone, so a DoneCallback never fires
            // before the timestamp entry exists.
            putWithTime(key, value);

            notifyDone(AsyncStorage.this, callback);
        }
    }

    private class PutTask extends StorageTask
    {
        private String key;
        private String value;
        private DoneCallback callback;

        public PutTask(String key, String value, DoneCallback callback)
        {
            this.key = key;
            this.value = value;
            this.callback = callback;
        }

        @Override
        public final void run()
        {
            put(key, value);

            notifyDone(AsyncStorage.this, callback);
         }
    }

    /**
     * Static bridge that lets the inner tasks reach the private dispatchDone; a null callback is
     * ignored there.
     */
    public static void notifyDone(AsyncStorage asyncStorage, DoneCallback callback)
    {
        stateIndex = (tempIndex + 51)  % 128;
        asyncStorage.dispatchDone(callback);

        tempIndex = (stateIndex + 7)  % 128;
    }

    /**
     * Returns at once; the result arrives later through the callback, in the order tasks were
     * posted to the shared handler.
     */
    public final void getAsync(String key, ErrorCallback errorCallback)
    {
        getHandler().post(new GetTask(key, errorCallback));

        tempIndex = (stateIndex + 55)  % 128;
    }

    /**
     * Posted writes run one at a time on the single handler thread, so two putAsync calls for the
     * same key apply in call order.
     */
    public final void putAsync(String key, String value, DoneCallback callback) {
        getHandler().post(new PutTask(key, value, callback));

        tempIndex = (stateIndex + 101)  % 128;
    }
    public final void putWithTimeAsync(String key, String value, DoneCallback callback)
    {
        getHandler().post(new PutTaskWithTime(key, value, callback));

        int i = stateIndex + 29;
        tempIndex = i  % 128;
        if (i % 2 != 0)
        {
            throw null;
        }
    }

    /**
     * Runs synchronously on the caller's thread; tag and version are forwarded unchanged to
     * Storage.getMap.
     */
    public final HashMap<String, String> getMap(String tag, int version)
    {
        tempIndex = (stateIndex + 73)  % 128;

        HashMap<String, String> map = storage.getMap(tag, version);

        int i = stateIndex + 125;
        tempIndex = i  % 128;
        if (i % 2 != 0)
        {
            throw null;
        }
        return map;
    }

    public final String get(String key)
    {
        tempIndex = (stateIndex + 25)  % 128;

        String value = storage.get(key);

        int i = tempIndex + 19;
        stateIndex = i  % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
        return value;
    }

    /**
     * Synchronous write on the calling thread; PutTask calls this same method from the storage
     * thread.
     */
    public final void put(String key, String value) {
        int i = stateIndex + 61;
        tempIndex = i  % 128;
        int parity = i % 2;

        storage.put(key, value);
        if (parity != 0)
        {
            throw null;
        }
        tempIndex = (stateIndex + 67)  % 128;
    }

    public final void remove(String key) {
        int i = tempIndex + 49;
        stateIndex = i  % 128;
        int parity = i % 2;

        storage.remove(key);
        if (parity == 0)
        {
            throw null;
        }
        stateIndex = (tempIndex + 75)  % 128;
    }

    public final int getInt(String key) {
        stateIndex = (tempIndex + 75)  % 128;

        int value = storage.getInt(key);

        int i = tempIndex + 99;
        stateIndex = i  % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
        return value;
    }

    /**
     * Posts a PutTask with a null callback, so the write happens later and no completion is
     * dispatched.
     */
    public final void putQuietly(String key, String value) {
        int i = stateIndex + 107;
        tempIndex = i  % 128;
        int parity = i % 2;

        putAsync(key, value, null);

        if (parity != 0)
        {
            throw null;
        }
    }

    /**
     * The value and its timestamp are two separate Storage puts, so a reader in between can see
     * the new value before its timestamp key is written.
     */
    public final void putWithTime(String key, String value) {

        int i = tempIndex + 67;
        stateIndex = i  % 128;

        if (i % 2 == 0)
        {
            put(key, value);
            // The timestamp is stored as the decimal string of ThreadUtils.now() under the key
            // derived by decodeKey.
            put(decodeKey(key), Long.toString(ThreadUtils.now()));
            int trap = 94 / 0;
        }
        else
        {
            put(key, value);
            put(decodeKey(key), Long.toString(ThreadUtils.now()));
        }

        stateIndex = (tempIndex + 109)  % 128;

    }

    private static String decodeKey(String s)
    {
        // Derives the companion key by normalizing the caller's key with AppUtils.normalize and
        // appending a fixed string from decodeString.
        String internAndAppend = TextHelpers.internAndAppend(AppUtils.normalize(s), decodeString(new int[]{}, "", false));

        int i = stateIndex + 123;
        tempIndex = i  % 128;
        if (i % 2 != 0)
        {
            int trap = 79 / 0;
        }

        return internAndAppend;
    }

    // Decodes a string from the table: bit mixing, rotation, optional reversal and shift
    private static String decodeString(int[] array, String s, boolean flag)
    {

        byte[] bytes = null;

        try
        {
            if (s != null)
            {
                // Each byte of s later picks the low bit added to one output character, so s needs
                // at least as many bytes as the slice length.
                bytes = s.getBytes("");
            }
        }
        catch(Throwable throwable)
        {
            // rethrow lets a checked exception from getBytes leave this method unchecked.
            throw rethrow(throwable);
        }


        char[] chars;
        // The lock serializes use of the shared ByteState.index loop counter across threads.
        synchronized (ByteState.lock)
        {
            // The array holds, in order: start in table, slice length, the amount subtracted at
            // the end, and the left-rotation count.
            int startIndex = array[0];
            int byteLength = array[1];
            int k = array[2];
            int offset = array[3];

            char[] table = AsyncStorage.table;
            char[] chars1 = new char[byteLength];

            System.arraycopy(table, startIndex, chars1, 0, byteLength);

            if(bytes != null)
            {
                 chars = new char[byteLength];

                ByteState.index = 0;
                char c = 0;

                // Each output is (input << 1) plus its bit minus the previous output; for inputs 3
                // and 5 with bits 1 and 0 this gives 7 - 0 = 7, then 10 - 7 = 3.
                while (ByteState.index < byteLength)
                {
                    if (bytes[ByteState.index] == 1)
                        chars[ByteState.index] = (char) (((chars1[ByteState.index] << 1) + 1) - c);
                    else
                        chars[ByteState.index] = (char) ((chars1[ByteState.index] << 1) - c);

                    c = chars[ByteState.index];

                    ByteState.index++;
                }
                chars1 = chars;
            }

            // Rotates chars1 left in place by offset; for "abcde" and offset 2 the two copies give
            // "cdeab".
            if(offset > 0)
            {
                chars = new char[byteLength];

                System.arraycopy(chars1, 0, chars, 0, byteLength);
                char[] chars2 = chars1;

                System.arraycopy(chars, 0, chars2, byteLength - offset, offset);

                System.arraycopy(chars, offset, chars2, 0, byteLength - offset);
            }

            // Reverses the current characters into a new array when flag is set.
            if(flag)
            {
                chars = new char[byteLength];
                ByteState.index = 0;
                while (ByteState.index < byteLength)
                {
                    chars[ByteState.index] = chars1[(byteLength - ByteState.index) - 1];
                    ByteState.index++;
                }
                chars1 = chars;
            }

            // chars aliases chars1, so subtracting array[2] from each character changes the array
            // that is returned.
            if(k > 0)
            {
                ByteState.index = 0;
                chars = chars1;
                while (ByteState.index < byteLength)
                {
                    chars[ByteState.index] -= array[2];
                    ByteState.index++;
                }
            }
            return new String(chars1);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so the compiler does not require the
     * caller to declare the checked exception.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
    {
        throw (T) throwable;
    }

    /**
     * With a null callback nothing is dispatched, which is how putQuietly and null-callback puts
     * stay silent.
     */
    private void dispatchDone(DoneCallback callback) {
        tempIndex = (stateIndex + 81)  % 128;
        if (callback != null) {
            Dispatcher.dispatch(new DoneTask(callback));

            tempIndex = (stateIndex + 9)  % 128;
        }
    }

    public static Handler getHandler() {
        // The class lock ensures concurrent first calls start only one HandlerThread.
        synchronized (AsyncStorage.class){
            if (handler == null) {
                HandlerThread handlerThread = new HandlerThread(decodeString(new int[]{},
                        "", false).intern());
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
            return handler;
        }

    }
}
