// Stand-in for FiveAd's information icon controller (renamed into unnamed).
package unnamed;

public class InformationIconController {
    public Object iconConfig;
    public Object context;
    public Object callbackHub;
}
