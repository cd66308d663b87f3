// Stand-in for FiveAd's ad loading states (renamed into unnamed).
package unnamed;

public enum AdLoadState {
    NOT_LOADED, LOADED, ERROR
}
