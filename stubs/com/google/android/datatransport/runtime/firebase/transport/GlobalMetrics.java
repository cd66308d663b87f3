// Stand-in for Firebase datatransport's GlobalMetrics (storage metrics); the code only holds it.
package com.google.android.datatransport.runtime.firebase.transport;

public final class GlobalMetrics {
}
