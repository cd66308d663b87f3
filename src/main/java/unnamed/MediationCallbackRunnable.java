/*
 * Defers one call to a static method of the mediation handler class, passing the stored handler,
 * adapter response parameters and activity, so the call runs later on whatever thread executes
 * this Runnable. callbackType chooses the method: 0, 1 and 2 map to q, l and b, and every other
 * value maps to m.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class MediationCallbackRunnable implements Runnable {

    /* Mediation instance handed to the selected callback */
    public final com.applovin.impl.mediation.h mediationHandler;
    /* Adapter response parameters handed to the selected callback */
    public final MaxAdapterResponseParameters responseParameters;
    /* Activity handed to the selected callback */
    public final Activity activity;

    /* Selects which callback runs */
    public final int callbackType;

    /**
     * Fields are stored as given; none is checked for null here.
     */
    public MediationCallbackRunnable(final com.applovin.impl.mediation.h mediationHandler, final MaxAdapterResponseParameters responseParameters, final Activity activity, final int callbackType) {
        this.callbackType = callbackType;
        this.mediationHandler = mediationHandler;
        this.responseParameters = responseParameters;
        this.activity = activity;
    }

    @Override
    public void run() {
        final int type = this.callbackType;
        final Activity activity = this.activity;
        final MaxAdapterResponseParameters responseParameters = this.responseParameters;
        final com.applovin.impl.mediation.h m = this.mediationHandler;
        // The default label is written first but still matches only values other than 0, 1 and 2;
        // callbackType 7, for example, calls m.
        switch (type) {
            default: {
                com.applovin.impl.mediation.h.m(m, responseParameters, activity);
                break;
            }
            case 0: {
                com.applovin.impl.mediation.h.q(m, responseParameters, activity);
                break;
            }
            case 1: {
                com.applovin.impl.mediation.h.l(m, responseParameters, activity);
                break;
            }
            case 2: {
                com.applovin.impl.mediation.h.b(m, responseParameters, activity);
                break;
            }
        }
    }
}
