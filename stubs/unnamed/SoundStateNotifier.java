// Stand-in for FiveAd's sound state notice to an ad (renamed into unnamed); nothing is told here.
package unnamed;

public class SoundStateNotifier implements Runnable {
    public SoundStateNotifier(int kind, com.five_corp.ad.a ad, SoundState state) {
    }

    @Override
    public void run() {
    }
}
