/*
 * Adapts the SDK's internal ad core to the public FiveAdInterface. One constructor takes a slot id
 * and starts NOT_LOADED with no core. The other takes an AdResponse already received; it starts
 * LOADED, builds the core at once and applies the creative's aspect ratio to the view. Both
 * constructors wire an AdEventBus to a started LoadListenerHub and register loadCallback as both
 * load and event listener. The getters read adCore under lock and fall back to null or NOT_LOADED
 * while no core is set.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.five_corp.ad.FiveAdCreativeType;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;

import java.util.UUID;

public final class FiveAdAdapter implements FiveAdInterface {
    public final LoadListenerHub loadHub;
    public final EventCallback loadCallback;
    public LoadState state;
    public com.five_corp.ad.a adCore;

    public final AdContainerView adView;

    public final Context context;
    public final AdEventBus eventBus;

    public final SoundController soundController;
    public final ViewConfig ratioHolder;

    public final FrameLayout frameLayout;
    public final SdkContext loader;
    public final SlotInfo slot;

    public String fiveAdTag;

    public final Handler mainHandler;
    /**
     * Guards the reads of adCore in getAdResponse and getCreativeType.
     */
    public final Object lock = new Object();

    public FiveAdAdapter(final Context context, final String slotId) {
        SdkContext loader = SdkHolder.get();

        this.context = context;
        this.loader = loader;
        eventBus = new AdEventBus(1);
        loader.config.getClass();
        // Each adapter built from a slot id gets a fresh random UUID stored beside that slot id.
        slot = new SlotInfo(UUID.randomUUID().toString(), slotId);
        loadHub = new LoadListenerHub(this, eventBus);
        loadHub.start();

        soundController = new SoundController(loader.soundSettings.get());
        ratioHolder = loader.viewConfig;
        frameLayout = new FrameLayout(context);
        // Starts unloaded with no core, so getAdResponse returns null and getCreativeType returns
        // NOT_LOADED.
        state = LoadState.NOT_LOADED;
        loadCallback = new EventCallback(this, 2);
        adCore = null;
        adView = new AdContainerView(context, frameLayout, ratioHolder);

        mainHandler = new Handler(Looper.getMainLooper());
        eventBus.loadListeners.add(loadCallback);
        eventBus.eventListeners.add(loadCallback);
    }

    public FiveAdAdapter(final Context context, SdkContext adLoader, AdResponse adResponse) {
        this.context = context;
        this.loader = adLoader;
        eventBus = new AdEventBus(1);
        // Reuses the slot of the request that produced the response instead of creating a new one.
        slot = adResponse.requestInfo.slot;
        loadHub = new LoadListenerHub(this, eventBus);
        loadHub.start();
        soundController = new SoundController(adLoader.soundSettings.get());

        ratioHolder = adLoader.viewConfig;
        frameLayout = new FrameLayout(context);

        state = LoadState.LOADED;
        loadCallback = new EventCallback(this, 2);

        adCore = com.five_corp.ad.a.a(context, adLoader, frameLayout, loadHub, soundController, adResponse, ratioHolder, eventBus);
        adView = new AdContainerView(context, frameLayout, adLoader.viewConfig);

        AspectSize parameters = adResponse.adConfig.aspectSize;
        // The ratio is applied only when both sides are positive; for example, 320x180 gives 180 /
        // 320 = 0.5625, while a zero or missing size leaves it unset.
        if(parameters != null) {
            int width = parameters.width;
            if(width > 0) {
                int height = parameters.height;
                if(height > 0) {
                    adView.setConfigHeightToWidthRatio((double) height / width);
                }

            }
        }

        mainHandler = new Handler(Looper.getMainLooper());
        eventBus.loadListeners.add(loadCallback);
        eventBus.eventListeners.add(loadCallback);
    }

    public final AdResponse getAdResponse() {
        com.five_corp.ad.a adCoreVal;
        synchronized (lock) {
            adCoreVal = adCore;
        }
        return adCoreVal != null ? adCoreVal.l : null;
    }

    @Override
    public final void enableSound(boolean flag) {
        soundController.setEnabled(flag);
    }

    @Override
    public final FiveAdCreativeType getCreativeType() {
        com.five_corp.ad.a adCoreVal;
        synchronized (lock) {
            adCoreVal = adCore;
        }
        // The creative type comes from the loaded response's payload config.
        return adCoreVal != null ? adCoreVal.l.payload.config : FiveAdCreativeType.NOT_LOADED;
    }

    @Override
    public final String getFiveAdTag() {
        return fiveAdTag;
    }

    @Override
    public final String getSlotId() {
        return slot.slotId;
    }

    @Override
    public final boolean isSoundEnabled() {
        return soundController.getState().isEnabled();
    }

    @Override
    public final void setFiveAdTag(String adTag) {
        fiveAdTag = adTag;
    }

    @Override
    public final void setLoadListener(FiveAdLoadListener callback) {
        // Stored in the hub, which owns delivery of load events to the caller.
        loadHub.listener.set(callback);
    }
}
