// Stand-in for FiveAd's value triple (renamed into unnamed).
package unnamed;

public class ValueTriple {
    public final Object first;
    public final Object second;
    public final int number;

    public ValueTriple(Object first, Object second, int number) {
        this.first = first;
        this.second = second;
        this.number = number;
    }
}
