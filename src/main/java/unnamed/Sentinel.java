/*
 * Sentinel equals only itself; comparing it with another Sentinel, or calling hashCode, throws
 * NullPointerException.
 */
package unnamed;

public final class Sentinel {
    static { AppUtils.resolve(0, 1, 2, 3, 4); AndroidVersion.resolve(5); AndroidVersion.resolve(6); }@Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Sentinel) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
