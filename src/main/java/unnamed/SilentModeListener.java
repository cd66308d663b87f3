/*
 * Callback interface told when silent mode turns on or off.
 */
package unnamed;

public interface SilentModeListener {
    public void notifySilentModeChange(boolean silent);
}
