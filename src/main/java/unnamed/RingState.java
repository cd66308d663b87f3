package unnamed;

/** The progress ring's values at the start of a cycle, and the colour it now draws with. */
public final class RingState {
    public float startingStartTrim;
    public float startingRotation;
    public int startingColor;
    public int nextColor;
    /**
     * Set by updateRingState; equals startingColor until the last quarter of a cycle.
     */
    public int color;
}
