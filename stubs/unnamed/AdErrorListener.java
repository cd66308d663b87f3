// Stand-in for FiveAd's error listener (renamed into unnamed).
package unnamed;

public interface AdErrorListener {
    void onError(AdErrorCode code);
}
