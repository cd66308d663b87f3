// Stand-in for an SDK value callback (renamed into unnamed; not android.webkit's); type only.
package unnamed;

public class ValueCallback {
}
