/*
 * Single-method callback notified when initialization completes successfully.
 */
package unnamed;

public interface InitializationListener {
    void onInitializeSuccess();
}
