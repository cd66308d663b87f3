// Stand-in for Firebase transport's store query (renamed into unnamed); type only.
package unnamed;

public class StoreQuery {
    public StoreQuery(int kind) {
    }
}
