// Stand-in for Unity's SCAR fetch task (renamed into unnamed); type only.
package unnamed;

public class FetchTask {
}
