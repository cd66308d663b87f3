// Stand-in for AppLovin's ad render source (renamed into unnamed); type only.
package unnamed;

public class AdRenderSource {
}
