// Stand-in for Firebase Messaging's service connection (renamed into unnamed): the executor its work goes to.
package unnamed;

public class BoundConnection {
    public Object executor;
}
