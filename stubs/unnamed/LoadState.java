// Stand-in for FiveAd's ad states (renamed into unnamed).
package unnamed;

public enum LoadState {
    NOT_LOADED, LOADED, ERROR
}
