/*
 * Deferred call that stores up to six arguments in generic Object slots and, on run, replays them
 * to one of five static methods chosen by opcode. The methods belong to MaxFullscreenAdImpl,
 * MediationServiceImpl, the mediation ads class, the mediation adapter class and an ironSource
 * banner class. Slot names do not match what each opcode stores there. The casts in run() are the
 * contract, so a constructor and its opcode must agree on slot order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.ironsource.mediationsdk.ISBannerSize;

public final class MediationTaskRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object adUnitId;
    public final Object placement;
    public final Object activity;
    public final Object container;
    public final Object callback;

    /**
     * Fixes opcode 2. run() reads the slots in the order adUnitId, placement, target, activity,
     * container, callback, which matches this parameter order. As a result the parameter named
     * adUnitId lands in callback and the format lands in target.
     */
    public MediationTaskRunnable(String fetchType, String slotToken, MaxAdFormat format, String googleConsent, com.applovin.impl.sdk.k k, String adUnitId) {
        this.opcode = 2;
        this.adUnitId = fetchType;
        this.placement = slotToken;
        this.target = format;
        this.activity = googleConsent;
        this.container = k;
        this.callback = adUnitId;
    }

    /**
     * Fixes opcode 1. run() passes target, adUnitId, placement, container, callback, activity,
     * which matches this parameter order.
     */
    public MediationTaskRunnable(MediationServiceImpl mediation, com.applovin.impl.s4 signalProviderWrapper, com.applovin.impl.mediation.h adapterWrapper, MaxAdapterParametersImpl parameters, com.applovin.impl.d5 listener, Activity activity) {
        this.opcode = 1;
        this.target = mediation;
        this.adUnitId = signalProviderWrapper;
        this.placement = adapterWrapper;
        this.container = parameters;
        this.callback = listener;
        this.activity = activity;
    }

    /**
     * General form for opcode 0, 3 or any other value. The context goes into the activity slot and
     * is cast to Activity for opcodes 0 and 3, so those must be given an Activity or run() throws
     * ClassCastException.
     */
    public MediationTaskRunnable(Object target, Object adUnitId, Object placement, Context context, Object container, Object callback, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.activity = context;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                MaxFullscreenAdImpl.o((MaxFullscreenAdImpl) this.target, (String) this.adUnitId, (String) this.placement, (Activity) this.activity, (ViewGroup) this.container, (FullscreenAdListener) this.callback);
                return;
            case 1:
                MediationServiceImpl.g((MediationServiceImpl) this.target, (com.applovin.impl.s4) this.adUnitId, (com.applovin.impl.mediation.h) this.placement, (MaxAdapterParametersImpl) this.container, (com.applovin.impl.d5) this.callback, (Activity) this.activity);
                return;
            case 2:
                com.applovin.impl.mediation.ads.a.b((String) this.adUnitId, (String) this.placement, (MaxAdFormat) this.target, (String) this.activity, (com.applovin.impl.sdk.k) this.container, (String) this.callback);
                return;
            case 3:
                com.applovin.impl.mediation.h.d((com.applovin.impl.mediation.h) this.target, (MaxSignalProvider) this.adUnitId, (MaxAdapterSignalCollectionParameters) this.placement, (Activity) this.activity, (com.applovin.impl.d5) this.container, (com.applovin.impl.s4) this.callback);
                return;
            default:
                com.ironsource.mediationsdk.j.b((com.ironsource.mediationsdk.o) this.target, (View) this.adUnitId, (ISBannerSize) this.placement, (Context) this.activity, (FrameLayout.LayoutParams) this.container, (com.ironsource.v3) this.callback);
        }
    }
}
