// Stand-in for Unity's SCAR fetch result (renamed into unnamed); type only.
package unnamed;

public class FetchResult {
}
