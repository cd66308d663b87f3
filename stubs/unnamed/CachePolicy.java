// Stand-in for Firebase datatransport's GlobalMetrics (storage metrics); the code only holds it.
package unnamed;

public final class CachePolicy {
}
