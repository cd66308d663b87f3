// Stand-in for FiveAd's view router (renamed into unnamed); type only.
package unnamed;

public class ViewRouter {
}
