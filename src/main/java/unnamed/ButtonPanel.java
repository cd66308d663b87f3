package unnamed;

/** The button row of a DialogHandle. */
public interface ButtonPanel {
}
