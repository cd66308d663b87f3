// Stand-in for a mediation adapter's ad load parameters (renamed into unnamed); type only.
package unnamed;

public class AdLoadParams {
}
