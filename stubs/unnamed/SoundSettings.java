// Stand-in for FiveAd's sound setting (renamed into unnamed).
package unnamed;

public class SoundSettings {
    public final boolean enabled;

    public SoundSettings(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
