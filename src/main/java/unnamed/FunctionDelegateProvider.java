package unnamed;

/** Exposes the function it delegates to. */
public interface FunctionDelegateProvider {
    /**
     * Returns the function this object delegates calls to.
     */
    FunctionBase getFunctionDelegate();
}
