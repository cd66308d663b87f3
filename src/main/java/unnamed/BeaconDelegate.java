/*
 * Routes each beacon callback, with its long value and payload, to one of three methods on the
 * wrapped ad object, picked by the type fixed at construction.
 */
package unnamed;

public final class BeaconDelegate implements com.five_corp.ad.internal.beacon.d {
    public final int type;
    public final com.five_corp.ad.a ad;

    @Override
    public final void a(long j, BeaconPayload payload) {
        switch (this.type){
            case 0:
                this.ad.a(j, payload);
                return;
            case 1:
                this.ad.c(j, payload);
                return;
            default:
                this.ad.b(j, payload);
        }
    }

    public BeaconDelegate(com.five_corp.ad.a ad, int i) {
        this.type = i;
        this.ad = ad;
    }
}
