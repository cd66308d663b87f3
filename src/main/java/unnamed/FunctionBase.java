package unnamed;

/** Marks a function type (kotlin Function). */
public interface FunctionBase {
}
