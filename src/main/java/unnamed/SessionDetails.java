/*
 * Immutable value holding a session's id, first session id, index and start timestamp, with value
 * equality, a matching hash and a readable string form.
 */
package unnamed;

public final class SessionDetails {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long sessionStartTimestampUs;

    public SessionDetails(
            String sessionId,
            String firstSessionId,
            int sessionIndex,
            long sessionStartTimestampUs) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionDetails)) {
            return false;
        }
        // The two strings are compared through DefaultTypes.areEqual and the index and timestamp
        // exactly, so two instances with the same four values are equal.
        return DefaultTypes.areEqual(this.sessionId, ((SessionDetails) other).sessionId)
                && DefaultTypes.areEqual(this.firstSessionId, ((SessionDetails) other).firstSessionId)
                && this.sessionIndex == ((SessionDetails) other).sessionIndex
                && this.sessionStartTimestampUs == ((SessionDetails) other).sessionStartTimestampUs;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances give equal results;
        // sessionId is dereferenced directly here, so it must not be null when hashing.
        return Long.hashCode(this.sessionStartTimestampUs)
                + HashUtil.combine(
                this.sessionIndex,
                StringUtil.mixHash(this.sessionId.hashCode() * 31, 31, this.firstSessionId),
                31);
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId="
                + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex="
                + this.sessionIndex + ", sessionStartTimestampUs=" + this.sessionStartTimestampUs + ")";
    }
}
