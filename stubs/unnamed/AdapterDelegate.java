// Stand-in for a mediation adapter's delegate (renamed into unnamed); type only.
package unnamed;

public class AdapterDelegate {
}
