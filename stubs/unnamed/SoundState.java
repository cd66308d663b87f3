// Stand-in for FiveAd's sound state (renamed into unnamed).
package unnamed;

public class SoundState {
    public final int state;
    public final Object first;
    public final Object second;
    public final StateDetails details;

    public SoundState(int state, Object first, Object second, StateDetails details) {
        this.state = state;
        this.first = first;
        this.second = second;
        this.details = details;
    }
}
