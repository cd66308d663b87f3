// Stand-in for FiveAd's FiveAdErrorCode (renamed into unnamed).
package unnamed;

public enum AdErrorCode {
    INTERNAL_ERROR, AD_ACTIVITY_LAUNCHER_TIMEOUT
}
