/*
 * Callback that receives a current playback position together with the total duration.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(int currentPosition, int duration);
}
