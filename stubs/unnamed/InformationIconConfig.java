// Stand-in for FiveAd's information icon config (renamed into unnamed).
package unnamed;

public class InformationIconConfig {
    public Object content;
}
