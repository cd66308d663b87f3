// Stand-in for FiveAd's sound controller (renamed into unnamed): sound on or off.
package unnamed;

public class SoundController {
    private SoundSettings state;

    public SoundController(SoundSettings state) {
        this.state = state;
    }

    public void setEnabled(boolean enabled) {
        state = new SoundSettings(enabled);
    }

    public SoundSettings getState() {
        return state;
    }
}
