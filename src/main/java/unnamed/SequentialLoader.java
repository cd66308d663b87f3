package unnamed;

/** media3 SequenceableLoader: a loader that loads one piece after another. */
public interface SequentialLoader {
}
