package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

import java.util.HashSet;

/**
 * The APS banner custom event's bid work: fetchBid asks APS for a bid on the request's slot and
 * caches it under the request id; loadFromBid hands a bid's ad to the loader. The (callback, kind)
 * form only carries the AdMob load callback along.
 */
public final class ApsRequestHelper {
    public final int kind;
    public final boolean flag;
    public final MediationAdLoadCallback loadCallback;

    public ApsRequestHelper(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        // This form has no AdMob callback, so the field stays null.
        this.loadCallback = null;
    }

    public ApsRequestHelper(MediationAdLoadCallback loadCallback, int kind) {
        this.kind = kind;
        this.flag = false;
        this.loadCallback = loadCallback;
    }

    public final void loadFromBid(AdResponse adResponse, Context context, ApsRequestHelper callback, String serverParameter, String requestId, ApsAdMobBannerLoader loader) {
        loader.onAdLoaded(adResponse);
    }

    public final void fetchBid(Context context, ApsRequestHelper callback, Bundle extras, String serverParameter, HashSet loadedBids, ApsAdMobBannerLoader loader, ApsRequestHelper owner, String adId) {
        // Null when the extras lack an id; the bid is then still fetched but never cached.
        String requestId = extras.getString(ApsBundleFactory.REQUEST_ID);
        // Recorded before the request is sent, so the id counts as loaded even if the bid later
        // fails.
        loadedBids.add(requestId);
        // A bundle without a size takes the AdMob slot's size.
        int width = extras.getInt(ApsBundleFactory.WIDTH, loader.adSize.getWidth());
        int height = extras.getInt(ApsBundleFactory.HEIGHT, loader.adSize.getHeight());
        new DTBAdRequest(extras.getString(ApsBundleFactory.SLOT_UUID), width, height).loadAd(new DTBAdCallback() {
            @Override
            public void onSuccess(BidResponse response) {
                AdResponse adResponse = new AdResponse(response.markup);
                // Cached before the ad is handed on, so the cache already holds the bid when the
                // loader runs.
                cache(requestId, new BidCacheEntry(adResponse, false));
                loadFromBid(adResponse, context, callback, serverParameter, requestId, loader);
            }

            @Override
            public void onFailure(AdError error) {
                // A failure is cached too, with no ad and true as its flag, so a lookup by this id
                // still finds an outcome.
                cache(requestId, new BidCacheEntry(null, true));
                // A null error is logged as "null" instead of throwing.
                AdLog.warn("i", "Bid request failed: " + (error == null ? null : error.b));
                // The loader is given no error object.
                loader.onAdFailedToLoad(null);
            }
        });
    }

    private static void cache(String requestId, BidCacheEntry entry) {
        // Without an id there is no key, so nothing is cached.
        if (requestId == null) return;
        // Puts under the map's own lock so that callbacks for different requests do not write it
        // at once.
        synchronized (com.amazon.device.ads.a.bids) {
            com.amazon.device.ads.a.bids.put(requestId, entry);
        }
    }
}
