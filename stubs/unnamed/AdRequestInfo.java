// Stand-in for Amazon APS's bid request info (renamed into unnamed): the endpoint it went to.
package unnamed;

public class AdRequestInfo {
    public String endpoint;
}
