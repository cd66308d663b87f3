package unnamed;

/** Options of one image load. */
public interface Options {
}
