// Stand-in for FiveAd's new signal settings (renamed into unnamed).
package unnamed;

public class SignalUpdate {
    public Object settings;
    public SlotConfig slotConfig;
}
