// Stand-in for FiveAd's FiveAdCreativeType (renamed into unnamed).
package unnamed;

public enum CreativeKind {
    NOT_LOADED, MOVIE, IMAGE
}
