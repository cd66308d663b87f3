// Stand-in for FiveAd's display condition (renamed into unnamed): a time range and sound and screen modes.
package unnamed;

public class DisplayCondition {
    public Object timeRange;
    public int soundMode;
    public int screenMode;
}
