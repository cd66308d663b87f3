package unnamed;

/** Flow that gives each collector a slot (kotlinx AbstractSharedFlow). */
public abstract class AbstractSharedFlow {
}
