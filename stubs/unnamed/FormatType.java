// Stand-in for Amazon APS's ad format (renamed into unnamed).
package unnamed;

public enum FormatType {
    BANNER, MREC, LEADERBOARD, INTERSTITIAL, INSTREAM_VIDEO
}
