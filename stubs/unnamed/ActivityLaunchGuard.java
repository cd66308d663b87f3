// Stand-in for FiveAd's ad activity launch guard (renamed into unnamed): the ad told once of a launch timeout.
package unnamed;

public class ActivityLaunchGuard {
    public Object listener;
}
