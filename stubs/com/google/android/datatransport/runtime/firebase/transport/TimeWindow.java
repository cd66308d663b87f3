// Stand-in for Firebase datatransport's TimeWindow: a start and an end time in milliseconds.
package com.google.android.datatransport.runtime.firebase.transport;

public final class TimeWindow {
    public final long start;
    public final long end;

    public TimeWindow(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
