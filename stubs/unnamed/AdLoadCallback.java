// Stand-in for FiveAd's load callback (renamed into unnamed): the state it loads for.
package unnamed;

public class AdLoadCallback {
    public Object owner;
}
