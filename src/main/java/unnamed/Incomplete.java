package unnamed;

/** State of a job or continuation that has no result yet (kotlinx Incomplete). */
public class Incomplete {
}
