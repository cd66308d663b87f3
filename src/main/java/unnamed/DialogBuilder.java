/*
 * Holds two unrelated roles: the setters fill params and create() copies every param into an
 * AlertDialog.Builder in one chain, while append, toString and release use the char buffer. For
 * the buffer role, buffer must be set before the first append, since ensure reads its length. Text
 * lives in buffer[0, length), and release offers the array to CharBufferPool.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Builds an AlertDialog from its params; also builds text in a char buffer (the JSON writers'
 * output), where release() gives the buffer back to CharBufferPool.
 */
public class DialogBuilder {
    /**
     * Always holds at least length chars, because ensure grows it before any write.
     */
    public char[] buffer;
    public int length;
    /** FiveAd's ad request of a resource download: its response, and mode 2 for a needed-now download. */
    public WeakReference responseRef;
    public int mode;
    public Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    /**
     * Params left unset pass null text and listeners; cancelable starts true in DialogParams.
     */
    public Dialog create() {
        return new AlertDialog.Builder(context).setTitle(params.title).setMessage(params.message).setView(params.view)
                .setCancelable(params.cancelable).setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
                .setOnDismissListener(params.dismissListener).create();
    }

    /** The int is not used. */
    public DialogBuilder(int unused) {
    }

    public void append(char c) {
        ensure(1);
        this.buffer[this.length++] = c;
    }

    public void append(String text) {
        ensure(text.length());
        text.getChars(0, text.length(), this.buffer, this.length);
        this.length += text.length();
    }

    /**
     * Grows to at least double the capacity. For example, with length 10 and capacity 16, adding 8
     * chars needs 18, so the array becomes max(18, 32) = 32. Adding 40 chars from the same state
     * needs 50, so the array becomes max(50, 32) = 50.
     */
    private void ensure(int more) {
        if (this.length + more > this.buffer.length) {
            this.buffer = Arrays.copyOf(this.buffer, Math.max(this.length + more, this.buffer.length * 2));
        }
    }

    @Override
    public String toString() {
        return new String(this.buffer, 0, this.length);
    }

    /**
     * Under the pool lock, the array is pooled only if the pool total plus its size stays within
     * MAX_SIZE; otherwise it is not added. This builder keeps its own reference either way.
     */
    public void release() {
        synchronized (CharBufferPool.LOCK) {
            if (CharBufferPool.size + this.buffer.length <= CharBufferPool.MAX_SIZE) {
                CharBufferPool.size += this.buffer.length;
                CharBufferPool.POOL.addLast(this.buffer);
            }
        }
    }
}
