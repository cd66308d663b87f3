// Stand-in for FiveAd's reporting state (renamed into unnamed): whether reports are held back.
package unnamed;

public class ReportingState {
    public boolean suppressed;

    public boolean isSuppressed() {
        return suppressed;
    }
}
