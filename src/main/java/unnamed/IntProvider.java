package unnamed;

/** Gives a count. */
public interface IntProvider {
    /**
     * It has a single abstract method, so a lambda can implement it.
     */
    int getCount();
}
