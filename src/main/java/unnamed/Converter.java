package unnamed;

/** Converts a decoded resource of one class into another class. */
public interface Converter {
}
