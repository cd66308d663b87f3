// Stand-in for FiveAd's information icon content (renamed into unnamed).
package unnamed;

public class InformationIconContent {
    public String html;
}
