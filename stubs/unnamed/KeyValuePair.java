// Stand-in for FiveAd's name-to-id pair of an ad (renamed into unnamed).
package unnamed;

public class KeyValuePair {
    public final String key;
    public final Integer value;

    public KeyValuePair(String key, Integer value) {
        this.key = key;
        this.value = value;
    }
}
