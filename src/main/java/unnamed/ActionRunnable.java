/*
 * Wraps one deferred callback as a Runnable: an int type picks the action, and two untyped slots,
 * first and second, carry its arguments, which run() casts to whatever that action expects. Most
 * types only forward both slots to a static method on another class, and the order of those
 * arguments differs between types. Types 2 and 4 update a SignalCollector, then settle its
 * pendingRequests with a signal or an AdLoadError. Types 5 and 14 finish an ad load: they build
 * the ad, set its owner to LOADED under the owner's lock and then walk the event hub's listeners.
 * Type 3 reports a load error to a listener read from a reference that may be empty.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.five_corp.ad.FiveAdErrorCode;
import com.five_corp.ad.FiveAdLoadListener;
import com.ironsource.H9;
import com.ironsource.Sa;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActionRunnable implements Runnable {
    // Selects which action run() performs.
    public final int type;
    /**
     * These are the arguments for the selected action, and nothing checks them until run(): a
     * value whose runtime type differs from the cast in its case makes run() throw
     * ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * This constructor is fixed to type 19, which expects the handler in first and the error in
     * second, hence the crossed assignments below.
     */
    public ActionRunnable(IronSourceError error, com.ironsource.x9 handler) {
        super();
        this.type = 19;
        this.second = error;
        this.first = handler;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        // Each case returns right after its action, so exactly one runs. Any type not listed,
        // including negatives and values above 21, takes the default branch and its casts.
        switch (type) {
            case 0:
                // Forwarding cases hand both slots to a static method. Every forwarding case
                // except 19 passes first as the leading argument.
                com.ironsource.pe.f((com.ironsource.ge) first, (IronSourceError) second);
                return;
            case 1:
                com.ironsource.qb.e((LevelPlayInitListener) first, (Sa) second);
                return;
            case 2:
                // Applies a settings update, then answers every request currently in
                // pendingRequests.
                SignalCollector collector = (SignalCollector) first;
                SignalUpdate update = (SignalUpdate) second;
                // These are stored before the loop so every pending request is matched against the
                // new slot config.
                collector.settings = update.settings;
                collector.slotConfig = update.slotConfig;
                // This list stays empty, and the queue is replaced by it at the end, so no request
                // is retried, whatever its outcome.
                ArrayList nextPending = new ArrayList();
                ArrayList requests = collector.pendingRequests;
                int size = requests.size();
                int i = 0;
                while (i < size) {
                    Object obj = requests.get(i);
                    i++;
                    PendingSignalRequest pendingRequest = (PendingSignalRequest) obj;
                    SlotRequest slotRequest = pendingRequest.request;
                    com.five_corp.ad.internal.context.q errorCallback = pendingRequest.errorCallback;
                    SlotSignal signal = null;
                    // The context is fetched once per request, so each signal gets the context as
                    // it is at that request's turn.
                    SignalContext signalContext = collector.contextProvider.get();
                    ArrayList entries = collector.slotConfig.entries;
                    int size2 = entries.size();
                    int i2 = 0;
                    // A linear search for the first entry whose slotId equals the request's. With
                    // duplicate ids, the earliest entry wins.
                    while (true) {
                        if (i2 >= size2) {
                            break;
                        }
                        Object obj2 = entries.get(i2);
                        i2++;
                        SlotEntry entry = (SlotEntry) obj2;
                        if (entry.slotId.equals(slotRequest.slotId)) {
                            signal = new SlotSignal(slotRequest, collector.slotConfig, entry, signalContext);
                            break;
                        }
                    }
                    AdLoadError loadError;
                    // There are three outcomes: no matching entry gives UNKNOWN_SLOT, a
                    // non-deliverable slot gives NOT_DELIVERABLE_SLOT, and only a deliverable slot
                    // reaches onSignal, whose continue skips the error callback.
                    if (signal == null) {
                        loadError = new AdLoadError(AdErrorType.LOAD_AD_ERROR_SIGNAL_COLLECT_UNKNOWN_SLOT, null, null);
                    } else {
                        if (signal.slotInfo.deliverable) {
                            pendingRequest.signalCallback.onSignal(signal);
                            continue;
                        }
                        loadError = new AdLoadError(AdErrorType.LOAD_AD_ERROR_SIGNAL_COLLECT_NOT_DELIVERABLE_SLOT, null, null);
                    }
                    errorCallback.a(loadError);
                }
                collector.pendingRequests = nextPending;
                return;
            case 3:
                ListenerHolder holder = (ListenerHolder) first;
                FiveAdErrorCode errorCode = (FiveAdErrorCode) second;
                FiveAdLoadListener fiveAdLoadListener = (FiveAdLoadListener) holder.listenerRef.get();
                if (fiveAdLoadListener != null)
                    fiveAdLoadListener.onFiveAdLoadError(holder.ad, errorCode);
                return;
            case 4:
                // Consent is stored in every case. If the user is not a GDPR user, the queue is
                // left as it is.
                SignalCollector consentCollector = (SignalCollector) first;
                ConsentInfo consent = (ConsentInfo) second;
                consentCollector.consent = consent;
                if (!consent.isGdprUser()) {
                    return;
                } else {
                    // For a GDPR user, each pending request fails with SIGNAL_COLLECT_GDPR_USER.
                    // The same list is then cleared in place rather than swapped as in case 2.
                    ArrayList requests2 = consentCollector.pendingRequests;
                    int size3 = requests2.size();
                    int i3 = 0;
                    while (i3 < size3) {
                        Object obj3 = requests2.get(i3);
                        i3++;
                        ((PendingSignalRequest) obj3).errorCallback.a(new AdLoadError(AdErrorType.LOAD_AD_ERROR_SIGNAL_COLLECT_GDPR_USER, null, null));
                    }
                }
                consentCollector.pendingRequests.clear();
                return;
            case 5:
                // Finishes a native ad load, which needs a height-to-width ratio from the ad
                // config before the ad is built.
                AdLoadCallback nativeCallback = (AdLoadCallback) first;
                AdLoadResult nativeResult = (AdLoadResult) second;
                RatioSize ratioSize = nativeResult.adConfig.nativeRatio;
                // A missing ratio or a zero side aborts the load, and the zero checks also keep
                // the division below finite.
                if (ratioSize == null || ratioSize.width == 0 || ratioSize.height == 0) {
                    // On failure, the state becomes ERROR under the lock, the error is reported
                    // with the request info and slot id, and then the hub is given INTERNAL_ERROR.
                    synchronized (((NativeAdState) nativeCallback.owner).lock) {
                        ((NativeAdState) nativeCallback.owner).state = AdLoadState.ERROR;
                    }
                    ((NativeAdState) nativeCallback.owner).reporter.report(new ErrorEvent(nativeResult.requestInfo, ((NativeAdState) nativeCallback.owner).slotId, new AdLoadError(AdErrorType.FIVE_AD_NATIVE_CONFIG_HEIGHT_TO_WIDTH_RATIO_UNAVAILABLE, null, null), ((NativeAdState) nativeCallback.owner).clock.now(), 0, null, null));
                    ((NativeAdState) nativeCallback.owner).eventHub.notifyError(FiveAdErrorCode.INTERNAL_ERROR);
                    return;
                } else {
                    NativeAdState nativeState = (NativeAdState) nativeCallback.owner;
                    // The ad is built outside the lock. Only the ad and state fields change under
                    // it, so a reader holding the lock sees both change together.
                    com.five_corp.ad.a nativeAd = com.five_corp.ad.a.a(nativeState.context, nativeState.config, nativeState.slot, nativeState.loader, nativeState.clock, nativeResult, nativeState.reporter, nativeState.eventHub);
                    synchronized (((NativeAdState) nativeCallback.owner).lock) {
                        NativeAdState lockedNativeState = (NativeAdState) nativeCallback.owner;
                        lockedNativeState.ad = nativeAd;
                        lockedNativeState.state = AdLoadState.LOADED;
                    }
                    ((NativeAdState) nativeCallback.owner).adView.setConfigHeightToWidthRatio((double) ratioSize.height / (double) ratioSize.width);
                    // Listeners are iterated only after the state is LOADED and the view ratio is
                    // set.
                    Iterator it = ((NativeAdState) nativeCallback.owner).eventHub.listeners.iterator();
                    while (it.hasNext())
                        ((com.five_corp.ad.internal.hub.ad_instance.c) it.next()).b();
                    return;
                }
            case 6:
                com.applovin.impl.s4.d((com.applovin.impl.s4) first, (com.applovin.impl.s4.b) second);
                return;
            case 7:
                com.applovin.impl.t2.A((AppLovinPostbackListener) first, (String) second);
                return;
            case 8:
                com.applovin.impl.t2.c((AppLovinNativeAdLoadListener) first, (AppLovinError) second);
                return;
            case 9:
                com.applovin.impl.t2.i((AppLovinNativeAdEventListener) first, (AppLovinNativeAd) second);
                return;
            case 10:
                com.applovin.impl.t2.K((com.applovin.impl.l2) first, (String) second);
                return;
            case 11:
                com.applovin.impl.t2.D((AppLovinAdClickListener) first, (AppLovinAd) second);
                return;
            case 12:
                com.applovin.impl.t2.w((AppLovinAdVideoPlaybackListener) first, (AppLovinAd) second);
                return;
            case 13:
                com.ironsource.t9.g((com.ironsource.t9) first, (IronSourceError) second);
                return;
            case 14:
                // This is the success path for a standard ad. It works like case 5, but passes
                // null in the slot position and does no ratio check or view sizing.
                AdLoadCallback callback = (AdLoadCallback) first;
                AdLoadResult result = (AdLoadResult) second;
                StandardAdState adState = (StandardAdState) callback.owner;
                com.five_corp.ad.a loadedAd = com.five_corp.ad.a.a(adState.context, adState.config, null, adState.loader, adState.clock, result, adState.reporter, adState.eventHub);
                synchronized (((StandardAdState) callback.owner).lock) {
                    StandardAdState lockedAdState = (StandardAdState) callback.owner;
                    lockedAdState.ad = loadedAd;
                    lockedAdState.state = AdLoadState.LOADED;
                }
                Iterator it2 = ((StandardAdState) callback.owner).eventHub.listeners.iterator();
                while (it2.hasNext())
                    ((com.five_corp.ad.internal.hub.ad_instance.c) it2.next()).b();
                return;
            case 15:
                com.applovin.impl.u0.g((com.applovin.impl.u0) first, (Activity) second);
                return;
            case 16:
                com.ironsource.sdk.controller.v.f((com.ironsource.sdk.controller.v) first, (String) second);
                return;
            case 17:
                com.ironsource.v9.c((com.ironsource.v9) first, (H9) second);
                return;
            case 18:
                com.ironsource.v9.b((com.ironsource.v9) first, (IronSourceError) second);
                return;
            case 19:
                com.ironsource.x9.c((IronSourceError) second, (com.ironsource.x9) first);
                return;
            case 20:
                com.ironsource.x9.b((InterstitialAd) first, (com.ironsource.x9) second);
                return;
            case 21:
                com.ironsource.xa.n((LevelPlayAdError) first, (com.ironsource.xa) second);
                return;
            default:
                com.ironsource.xa.o((com.ironsource.xa) first, (LevelPlayBannerAdViewListener) second);
        }
    }

    /**
     * General form: the caller must place arguments in the slots the chosen case casts, since
     * nothing checks them before run().
     */
    public ActionRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
