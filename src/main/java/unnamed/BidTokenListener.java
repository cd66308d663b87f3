/*
 * Callback that receives either a collected bid token or an error string.
 */
package unnamed;

public interface BidTokenListener {

    void onBidTokenCollected(String bidToken);
    void onBidTokenError(String error);
}
