// Stand-in for FiveAd's selection snapshot (renamed into unnamed).
package unnamed;

public class AdSnapshot {
    public AdRequest request;
}
