// Stand-in for Amazon APS's format lookup (renamed into unnamed): the format of a slot's size and type.
package unnamed;

public class FormatResolver {
    public static FormatType resolve(int width, int height, String type) {
        if ("VIDEO".equals(type)) return FormatType.INSTREAM_VIDEO;
        if (width == 320 && height == 50) return FormatType.BANNER;
        if (width == 300 && height == 250) return FormatType.MREC;
        if (width == 728 && height == 90) return FormatType.LEADERBOARD;
        if (width == 9999 && height == 9999) return FormatType.INTERSTITIAL;
        return null;
    }
}
