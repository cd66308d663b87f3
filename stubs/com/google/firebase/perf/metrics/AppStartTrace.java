// Stand-in for Firebase's AppStartTrace (obfuscated internal, no behaviour).
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public Sender b;

    public static class Sender {
        public void c(Object message, Object state) {
        }
    }
}
