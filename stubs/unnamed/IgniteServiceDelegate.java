// Stand-in for Digital Turbine Ignite's connection delegate (renamed into unnamed).
package unnamed;

public interface IgniteServiceDelegate {
    String getServicePackage();

    String getServiceClassName();

    boolean isEnabled();
}
