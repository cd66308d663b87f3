/*
 * Writer with two modes chosen by constructor. Mode 0 collects characters into a line buffer and
 * sends each completed line to Log.d under the FragmentManager tag. Mode 1 forwards every
 * character straight to a wrapped Appendable without buffering.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.Writer;

public final class LogWriter extends Writer {
    public final Object target;
    public final int mode;
    public final CharSequence buffer;

    private void reset(){
    }

    public LogWriter() {
        mode = 0;
        buffer = new StringBuilder(128);
        target = "FragmentManager";
    }

    public LogWriter(Appendable appendable){
        super();
        mode = 1;
        buffer = new CharArraySequence();
        target = appendable;
    }

    @Override
    public void write(int n) throws IOException {
        switch (mode){
            case 1:
                ((Appendable)target).append((char)n);
                return;
            default:
                super.write(n);
        }
    }

    @Override
    public final void close() {
        switch (mode){
            case 0:
                flushLine();
            default:
        }
    }

    @Override
    public final void flush() {
        switch (mode){
            case 0:
                flushLine();
            default:
        }
    }

    private void release(){
    }

    /**
     * Logs and empties any buffered text, and an empty buffer logs nothing. flush and close call
     * this to emit a trailing line that has no newline.
     */
    public void flushLine() {
        StringBuilder sb = (StringBuilder) buffer;
        if (sb.length() > 0) {
            Log.d((String) target, sb.toString());
            sb.delete(0, sb.length());
        }
    }

    @Override
    public final void write(char[] array, int offset, int length) throws IOException {
        CharSequence charS = buffer;
        switch (mode){
            case 0:
                for (int i = 0; i < length; i++) {
                    char ch = array[offset + i];
                    // The newline ends a line but is never logged itself: writing "ab\ncd" logs
                    // "ab" and keeps "cd" buffered.
                    if (ch == '\n') {
                        flushLine();
                    } else {
                        ((StringBuilder) charS).append(ch);
                    }
                }
                return;
            default:
                CharArraySequence sequence = (CharArraySequence) charS;
                // The one CharArraySequence is pointed at the caller's array instead of copying
                // it, and the end index passed is offset + length, exclusive.
                sequence.chars = array;
                ((Appendable) target).append(sequence, offset, length + offset);
        }
    }
}
