// Stand-in for FiveAd's information icon click callback (renamed into unnamed).
package unnamed;

public interface IconClickCallback {
    void onHandled();
}
