package unnamed;

/** Base of the classes that only hold constants. */
public abstract class ConstantBase {
}
