/*
 * Runs one of twenty-six deferred actions, chosen by selector, on four untyped argument slots
 * fixed at construction. Each case casts the slots to the types its action needs, so a slot of the
 * wrong type throws ClassCastException only when run() executes. Most cases hand the slots to a
 * static helper. Four cases do their own work: reporting a failed ad load, rendering a native ad
 * into a layout, loading the first cached ad, and handling an information icon click. Any selector
 * outside 0 to 24 falls to the default case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.FormError;
import com.ironsource.L2;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import jp.cynezo.npbdata.R;

public final class FourSlotRunnable implements Runnable {
    /**
     * Picks the branch in run(); each value fixes both the types and the meaning of the four
     * slots, so a caller must fill the slots in the order that case reads them.
     */
    public final int selector;
    /**
     * Slots carry no type of their own; the branch that reads them casts them, and their order is
     * not always the order of the called helper's parameters (see cases 13 and 22).
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public FourSlotRunnable(Object first, Object second, Object third, Object fourth, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (selector) {
            // Builds no ad: the listener gets the failure's error code first, then the queue
            // receives an evaluation result holding only the request and the failure.
            case 0:
                {
                    FiveAd adSdk = (FiveAd) first;
                    AdErrorListener errorListener = (AdErrorListener) second;
                    AdLoadFailure failure = (AdLoadFailure) third;
                    FiveAdConfig request = (FiveAdConfig) fourth;
                    errorListener.onError(failure.result.errorCode);
                    // The factory passed here is built from three 1 arguments and the SDK clock's
                    // current time, read at the moment the task runs rather than when it was
                    // created.
                    adSdk.evaluationQueue.enqueue(
                            new InstanceEvaluationResult(
                                    null,
                                    request,
                                    failure,
                                    new AdCacherFactoryManager(1, 1, 1, adSdk.clock.now()),
                                    0L,
                                    null,
                                    null));
                    break;
                }
            case 1:
                {
                    // this one handles rendering an ad into an xml layout
                    NativeAdLoader loader = (NativeAdLoader) first;
                    Activity activity = (Activity) second;
                    NativeAd nativeAd = (NativeAd) third;
                    FrameLayout frameLayout = (FrameLayout) fourth;

                    NativeAdHolder holder = loader.holder;
                    // Only a live activity takes the ad; for a destroyed or finishing one the else
                    // branch destroys the new ad at once and the holder keeps whatever it had.
                    if (!activity.isDestroyed() && !activity.isFinishing()) {
                        // The holder owns one ad at a time, so the old ad is destroyed before
                        // being replaced, even when frameLayout is null and nothing will be shown.
                        NativeAd previousAd = holder.nativeAd;
                        if (previousAd != null) {
                            previousAd.destroy();
                        }
                        holder.nativeAd = nativeAd;
                        // A null frame still leaves the new ad stored in the holder, but nothing
                        // is inflated or displayed.
                        if (frameLayout != null) {
                            // Inflated with a null root, so layout parameters come from addView on
                            // the frame at the end.
                            NativeAdView adView =
                                    (NativeAdView)
                                            activity.getLayoutInflater()
                                                    .inflate(R.layout.admob_native_banner, null);
                            // Registering every asset view before filling them lets the getters
                            // below read the same views back and lets setNativeAd bind them to the
                            // ad.
                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_icon));
                            adView.setPriceView(adView.findViewById(R.id.ad_price));
                            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

                            TextView headlineView = (TextView) adView.getHeadlineView();
                            if (headlineView != null) {
                                headlineView.setText(nativeAd.getHeadline());
                            }

                            // Fetched by id, so it is the same view registered as the media view
                            // above; it can be null if the layout lacks it, hence the null checks.
                            MediaView ad_media = (MediaView) adView.findViewById(R.id.ad_media);
                            View icon = adView.getIconView();

                            // Prefer the media content, fall back to the icon, else hide both.
                            if (nativeAd.getMediaContent() != null && ad_media != null) {
                                ad_media.setMediaContent(nativeAd.getMediaContent());
                                ad_media.setVisibility(View.VISIBLE);
                                if (icon != null) {
                                    icon.setVisibility(View.GONE);
                                }
                            } else {
                                // The icon fallback needs the icon view to be an ImageView; a
                                // non-null icon with a view of another type ends in the hide-both
                                // branch.
                                if (nativeAd.getIcon() != null && icon instanceof ImageView) {
                                    ((ImageView) icon)
                                            .setImageDrawable(
                                                    nativeAd.getIcon().getDrawable());
                                    if (ad_media != null) {
                                        ad_media.setVisibility(View.GONE);
                                    }
                                    if (icon != null) {
                                        icon.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (icon != null) {
                                        icon.setVisibility(View.GONE);
                                    }
                                    if (ad_media != null) {
                                        ad_media.setVisibility(View.GONE);
                                    }
                                }
                            }

                            // These assets may be missing, so check before trying to display them.
                            View bodyView = adView.getBodyView();
                            if (bodyView instanceof TextView) {
                                if (nativeAd.getBody() == null) {
                                    // Missing text is hidden with INVISIBLE rather than GONE, so
                                    // its space in the layout stays; the call to action, price,
                                    // rating and advertiser follow the same rule.
                                    bodyView.setVisibility(View.INVISIBLE);
                                } else {
                                    bodyView.setVisibility(View.VISIBLE);
                                    ((TextView) bodyView).setText(nativeAd.getBody());
                                }
                            }

                            View callToActionView = adView.getCallToActionView();
                            if (callToActionView instanceof Button) {
                                if (nativeAd.getCallToAction() == null) {
                                    callToActionView.setVisibility(View.INVISIBLE);
                                } else {
                                    callToActionView.setVisibility(View.VISIBLE);
                                    ((Button) callToActionView).setText(nativeAd.getCallToAction());
                                }
                            }

                            View priceView = adView.getPriceView();
                            if (priceView instanceof TextView) {
                                if (nativeAd.getPrice() == null) {
                                    priceView.setVisibility(View.INVISIBLE);
                                } else {
                                    priceView.setVisibility(View.VISIBLE);
                                    ((TextView) priceView).setText(nativeAd.getPrice());
                                }
                            }

                            View starRatingView = adView.getStarRatingView();
                            if (starRatingView instanceof RatingBar) {
                                // The rating arrives as a Double and is narrowed with floatValue
                                // for the RatingBar; a null rating is hidden instead of being
                                // unboxed.
                                if (nativeAd.getStarRating() == null) {
                                    starRatingView.setVisibility(View.INVISIBLE);
                                } else {
                                    ((RatingBar) starRatingView)
                                            .setRating(nativeAd.getStarRating().floatValue());
                                    starRatingView.setVisibility(View.VISIBLE);
                                }
                            }

                            View advertiserView = adView.getAdvertiserView();
                            if (advertiserView instanceof TextView) {
                                if (nativeAd.getAdvertiser() == null) {
                                    advertiserView.setVisibility(View.INVISIBLE);
                                } else {
                                    ((TextView) advertiserView).setText(nativeAd.getAdvertiser());
                                    advertiserView.setVisibility(View.VISIBLE);
                                }
                            }

                            // Called only after every asset view is filled and before the view is
                            // attached to the frame.
                            adView.setNativeAd(nativeAd);

                            // Clearing first means the frame holds exactly one ad view, replacing
                            // any earlier one.
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                            frameLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // No holder took ownership of this ad, so it is destroyed here; the
                        // holder's earlier ad is left as it was.
                        nativeAd.destroy();
                    }
                    break;
                }
            case 2:
                // Cases 2 to 11 pass the four slots straight to static helpers in slot order,
                // adding only the casts.
                GooglePlayServicesAdfetcher.CompletionHandler.initializerCallback(
                        (File) first,
                        (GooglePlayServicesAdfetcher.CompletionHandler) second,
                        (FetchTask) third,
                        (GooglePlayServicesAdfetcher) fourth);
                break;
            case 3:
                GooglePlayServicesAdfetcher.CompletionHandler.initializeScarAd(
                        (FetchTask) first,
                        (GooglePlayServicesAdfetcher) second,
                        (GooglePlayServicesAdfetcher.CompletionHandler) third,
                        (FetchResult) fourth);
                break;
            case 4:
                EventServiceImpl.b(
                        (EventServiceImpl) first,
                        (String) second,
                        (Map) third,
                        (Map) fourth);
                break;
            case 5:
                ImageViewUtils.d(
                        (String) first,
                        (com.applovin.impl.sdk.k) second,
                        (ImageView) third,
                        (Uri) fourth);
                break;
            case 6:
                IronSourceNativeAdAdapter.a(
                        (IronSourceNativeAdAdapter) first,
                        (JSONObject) second,
                        (NativeAdSmashListener) third,
                        (String) fourth);
                break;
            case 7:
                LevelPlayNativeAd.b(
                        (LevelPlayNativeAd) first,
                        (AdapterNativeAdData) second,
                        (AdapterNativeAdViewBinder) third,
                        (AdInfo) fourth);
                break;
            case 8:
                MaxFullscreenAdImpl.p(
                        (MaxFullscreenAdImpl) first,
                        (Activity) second,
                        (Context) third,
                        (com.applovin.impl.i) fourth);
                break;
            case 9:
                MaxFullscreenAdImpl.d(
                        (MaxFullscreenAdImpl) first,
                        (String) second,
                        (String) third,
                        (Activity) fourth);
                break;
            case 10:
                MediationServiceImpl.b(
                        (MediationServiceImpl) first,
                        (com.applovin.impl.c3) second,
                        (Long) third,
                        (MaxAdListener) fourth);
                break;
            case 11:
                ConfigLoader.load(
                        (ConfigLoader) first, (Context) second, (String) third, (ValueProvider) fourth);
                break;
            case 12:
                {
                    AdSelector adSelector = (AdSelector) first;
                    List<CachedAd> cached = (List<CachedAd>) second;
                    SnapshotEntry snapshotEntry = (SnapshotEntry) third;
                    com.five_corp.ad.internal.adselector.b listener =
                            (com.five_corp.ad.internal.adselector.b) fourth;
                    // An empty list loads nothing: an error event for the request is dispatched
                    // and the listener is told NO_AD.
                    if (cached.isEmpty()) {
                        // not expected to call this method with an empty list
                        ErrorKind errorCode = ErrorKind.ASSERTION_ERROR;
                        FiveAdConfig req = ((AdSnapshot) snapshotEntry.snapshot).request;
                        EventDispatcher dispatcher = adSelector.dispatcher;
                        String information =
                                "DetailedErrorCode: AD_CHECK_ERROR_WIN_AD_LIST_EMPTY, information: null, exception: "
                                        + Log.getStackTraceString(null)
                                        + ", cause: null";
                        dispatcher.dispatch(new AdEvent(5, req, null, information));
                        listener.a(AdLoadError.NO_AD);
                    } else {
                        // the first cached entry is the winner
                        AdPayload winner = cached.get(0).payload;
                        HtmlCursor adCacher = adSelector.adCacher;
                        AdSnapshot snapshot = (AdSnapshot) snapshotEntry.snapshot;
                        // The entry's remaining count goes to the loader unchanged.
                        int remaining = snapshotEntry.remaining;
                        // A null listener fails here with NullPointerException before either
                        // handler is built.
                        Objects.requireNonNull(listener);
                        // Errors reach the listener through a delegate tagged 16; success goes
                        // through a SelectionCallback that holds the selector, the entry and the
                        // listener.
                        TaggedDelegate errorHandler = new TaggedDelegate(listener, 16);
                        SelectionCallback selectionCallback =
                                new SelectionCallback(
                                        adSelector,
                                        snapshotEntry,
                                        listener);
                        // Only the first cached ad is loaded; the rest of the list is unused in
                        // this branch.
                        adCacher.load(
                                winner,
                                null,
                                snapshot,
                                remaining,
                                errorHandler,
                                selectionCallback);
                    }
                    break;
                }
            case 13:
                {
                    // The slots arrive as flow, error, consent and listener, while the helper
                    // takes consent, listener, flow and error, so they are reordered in the call
                    // below.
                    com.applovin.impl.privacy.cmp.a consentFlow = (com.applovin.impl.privacy.cmp.a) first;
                    FormError error = (FormError) second;
                    com.applovin.impl.k0 maybeConsent = (com.applovin.impl.k0) third;
                    com.applovin.impl.privacy.cmp.a.a completionListener =
                            (com.applovin.impl.privacy.cmp.a.a) fourth;
                    com.applovin.impl.privacy.cmp.a.d(maybeConsent, completionListener, consentFlow, error);
                    break;
                }
            case 14:
                // Cases 14 to 20 forward the slots to static helpers in slot order.
                com.applovin.impl.sdk.c.b(
                        (com.applovin.impl.sdk.c) first,
                        (File) second,
                        (com.applovin.impl.sdk.c.c) third,
                        (com.applovin.impl.sdk.c.a) fourth);
                break;
            case 15:
                com.applovin.impl.e2.b(
                        (com.applovin.impl.e2) first,
                        (String) second,
                        (com.applovin.impl.d2) third,
                        (JSONObject) fourth);
                break;
            case 16:
                com.applovin.impl.f1.c(
                        (com.applovin.impl.f1) first,
                        (com.applovin.impl.adview.a) second,
                        (Activity) third,
                        (Uri) fourth);
                break;
            case 17:
                com.applovin.impl.f1.d(
                        (com.applovin.impl.f1) first,
                        (AppLovinNativeAdImpl) second,
                        (Activity) third,
                        (Uri) fourth);
                break;
            case 18:
                com.applovin.impl.mediation.h.o(
                        (com.applovin.impl.mediation.h) first,
                        (MaxAdapter.OnCompletionListener) second,
                        (MaxAdapterInitializationParameters) third,
                        (Activity) fourth);
                break;
            case 19:
                com.applovin.impl.mediation.h.i(
                        (com.applovin.impl.mediation.h) first,
                        (MaxAdapterResponseParameters) second,
                        (MaxAdFormat) third,
                        (Activity) fourth);
                break;
            case 20:
                com.applovin.impl.j.a(
                        (com.applovin.impl.j) first,
                        (com.applovin.impl.j.b) second,
                        (String) third,
                        (String) fourth);
                break;
            case 21:
                {
                    // Opens the information icon destination and closes any fullscreen ad view.
                    InformationIconController controller = (InformationIconController) first;
                    Activity activity = (Activity) second;
                    IconClickCallback preDispatch = (IconClickCallback) third;
                    String portal = (String) fourth;

                    InformationIconConfig informationIconConfig_ = (InformationIconConfig) controller.iconConfig;
                    // A missing icon configuration throws NullPointerException with this message
                    // before any URL is opened or view is built.
                    Objects.requireNonNull(
                            informationIconConfig_, "informationIconConfig cannot be null");
                    InformationIconContent informationIconContent_ =
                            (InformationIconContent) informationIconConfig_.content;

                    String informationIconHtml = informationIconContent_.html;

                    // The portal opens in a Custom Tab only when it is non-null and matches the
                    // platform web URL pattern; otherwise this step is skipped and the rest still
                    // runs.
                    if (portal != null && Patterns.WEB_URL.matcher(portal).matches()) {
                        Uri parsed = Uri.parse(portal);
                        new CustomTabsIntent.Builder().build().launchUrl(activity, parsed);
                    }

                    InformationIconWebView informationIconHtmlWebViewer = null;
                    // A web view is built only when the content has HTML; without it the renderer
                    // branch below only removes the icon.
                    if (informationIconHtml != null) {
                        informationIconHtmlWebViewer = new InformationIconWebView((Context) controller.context);

                        informationIconHtmlWebViewer.setWebViewClient(new InformationIconWebViewClient());

                        // The markup is Base64-encoded with the default charset and loaded with
                        // the base64 encoding, so characters such as '#' or '%' in the HTML are
                        // not read as URL syntax.
                        byte[] bytes = informationIconHtml.getBytes();
                        informationIconHtmlWebViewer.loadData(
                                Base64.encodeToString(bytes, Base64.DEFAULT), "text/html", "base64");
                        informationIconHtmlWebViewer.setHorizontalScrollBarEnabled(false);
                        informationIconHtmlWebViewer.setVerticalScrollBarEnabled(false);
                    }

                    // Each registered callback follows one of two paths: one with a renderer view
                    // has its icon removed and the HTML view added; one without a renderer has its
                    // full-screen controller, if present, torn down.
                    CopyOnWriteArrayList<com.five_corp.ad.internal.hub.ad_instance.d> hubs =
                            (CopyOnWriteArrayList<com.five_corp.ad.internal.hub.ad_instance.d>)
                                    ((CallbackHub) controller.callbackHub).callbacks;
                    for (Object hub_ : hubs) {
                        com.five_corp.ad.a hub = (com.five_corp.ad.a) hub_;
                        AdRendererView rendererHubAdImpl = hub.c;

                        if (rendererHubAdImpl != null) {
                            ViewUtils.removeFromParent(rendererHubAdImpl.iconHolder.iconView);
                            if (informationIconHtmlWebViewer != null) {
                                rendererHubAdImpl.addView(informationIconHtmlWebViewer);
                            }
                        } else {
                            if (hub.w != null) {
                                // The playback position is read before teardown so it can still be
                                // reported and logged once the controller is gone.
                                int playbackEventTaskPt = hub.h.getCurrentPositionMs();
                                hub.b(playbackEventTaskPt);
                                FullScreenAdController fullscreenController = hub.w;
                                // getAndSet lets teardown run only once: a controller already
                                // marked destroyed keeps its views and activity as they are.
                                if (!fullscreenController.destroyed.getAndSet(true)) {
                                    fullscreenController.container.removeAllViews();
                                    fullscreenController.view = null;
                                    fullscreenController.pendingView = null;
                                    fullscreenController.activity.finish();
                                }
                                // The hub drops its reference to the controller even when teardown
                                // was skipped above.
                                hub.w = null;
                                PlaybackEventLogger eventLoggerPlayback_ = hub.o;
                                double playbackEventTaskVolume = hub.u;
                                // The logging task is posted to the logger's handler with the
                                // saved position, the hub's volume and task code 9, so it runs
                                // later on that handler's thread.
                                eventLoggerPlayback_.handler.post(
                                        new PlaybackEventTask(
                                                eventLoggerPlayback_,
                                                playbackEventTaskPt,
                                                playbackEventTaskVolume,
                                                9));
                            }
                        }
                    }
                    // Runs after every callback has been processed, whether or not a URL was
                    // opened or HTML was shown.
                    preDispatch.onHandled();
                    break;
                }
            case 22:
                {
                    // The ViewGroup comes from the second slot but is passed last, after the
                    // activity and observer from the third and fourth slots.
                    ViewGroup group = (ViewGroup) second;
                    com.applovin.impl.n2.c(
                            (com.applovin.impl.n2) first,
                            (Activity) third,
                            (AppLovinFullscreenAdViewObserver) fourth,
                            group);
                    break;
                }
            case 23:
                // Cases 23 and 24 forward the slots in slot order.
                com.applovin.impl.r1.e(
                        (com.applovin.impl.r1) first,
                        (String) second,
                        (String) third,
                        (Throwable) fourth);
                break;
            case 24:
                com.applovin.impl.t2.C(
                        (AppLovinAdViewEventListener) first,
                        (AppLovinAd) second,
                        (AppLovinAdView) third,
                        (AppLovinAdViewDisplayErrorCode) fourth);
                break;
            default:
                // Any selector not listed, negatives and values above 24 included, lands here and
                // forwards the slots in slot order.
                com.ironsource.za.b(
                        (com.ironsource.za) first,
                        (L2) second,
                        (com.ironsource.f3) third,
                        (Long) fourth);
                break;
        }
    }
}
