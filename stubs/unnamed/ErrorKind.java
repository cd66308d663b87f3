// Stand-in for FiveAd's error event kinds (renamed into unnamed).
package unnamed;

public enum ErrorKind {
    ASSERTION_ERROR
}
