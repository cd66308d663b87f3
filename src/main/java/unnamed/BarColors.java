package unnamed;

/** A system bar's colours: the default one and the alternate one used with light bars. */
public final class BarColors {
    public final int defaultColor;
    /**
     * Used in place of defaultColor when the bars are light.
     */
    public final int alternateColor;

    public BarColors(int defaultColor, int alternateColor) {
        this.defaultColor = defaultColor;
        this.alternateColor = alternateColor;
    }
}
