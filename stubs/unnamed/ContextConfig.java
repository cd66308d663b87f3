// Stand-in for an SDK context configuration (renamed into unnamed); type only.
package unnamed;

public class ContextConfig {
}
