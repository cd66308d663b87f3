package unnamed;

/** One spinner choice: its label, and its stored value as a number or as a code. */
public class SpinnerItem {
    public String label;
    public String code;
    public int value;

    /**
     * Code items leave value at 0.
     */
    public SpinnerItem(String label, String code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Number items leave code null.
     */
    public SpinnerItem(int value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public String toString() {
        // Spinners show this label.
        return this.label;
    }
}
