// Stand-in for FiveAd's layout builder (renamed into unnamed); type only.
package unnamed;

public class LayoutBuilder {
}
