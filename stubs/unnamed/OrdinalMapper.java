// Stand-in for FiveAd's touch action switch map (renamed into unnamed): kinds are kept as their 1-based switch index.
package unnamed;

public class OrdinalMapper {
    public static int ordinal(int kind) {
        return kind;
    }
}
