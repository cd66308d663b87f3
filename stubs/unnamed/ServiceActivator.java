// Stand-in for Digital Turbine Ignite's service activator (renamed into unnamed); type only.
package unnamed;

public interface ServiceActivator {
}
