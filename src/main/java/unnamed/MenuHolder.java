package unnamed;

/** A menu shown by a presenter. */
public interface MenuHolder {
}
