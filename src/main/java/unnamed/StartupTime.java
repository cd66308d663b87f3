/*
 * Value object holding three millisecond readings taken together, with equals requiring all three
 * to match and a hashCode built from the same three fields.
 */
package unnamed;

/**
 * 开机时间戳
 */
public final class StartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StartupTime) {
            StartupTime that = (StartupTime) obj;
            return this.epochMillis == that.epochMillis && this.elapsedRealtime == that.elapsedRealtime && this.uptimeMillis == that.uptimeMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long epoch = this.epochMillis;
        // Each long is folded to an int by XORing its high and low 32 bits, so 5 stays 5 and 2^32
        // becomes 1. The three folds are combined by multiplying by 1000003 and XORing, and int
        // overflow simply wraps.
        int hash = ((int) ((epoch >>> 32) ^ epoch)) ^ 1000003;
        long elapsed = this.elapsedRealtime;
        int mixed = (hash * 1000003) ^ ((int) ((elapsed >>> 32) ^ elapsed));
        long uptime = this.uptimeMillis;
        return (mixed * 1000003) ^ ((int) ((uptime >>> 32) ^ uptime));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StartupTime{epochMillis=");
        builder.append(this.epochMillis);
        builder.append(", elapsedRealtime=");
        builder.append(this.elapsedRealtime);
        builder.append(", uptimeMillis=");
        return StringBuilderUtils.appendAndBuild(this.uptimeMillis, "}", builder);
    }
}
