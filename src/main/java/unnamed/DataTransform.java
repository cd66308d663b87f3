package unnamed;

/** Transform that a DataLoader applies while loading. */
public interface DataTransform {
}
