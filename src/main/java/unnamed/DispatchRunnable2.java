/*
 * Defers one piece of work as a Runnable: the int type picks one of thirty branches in run(), and
 * target and payload are cast to whatever that branch expects, so all three constructor arguments
 * must agree or run() throws ClassCastException. Most branches forward to a method of an ad,
 * analytics or app component. Several guard UI work by first checking that an Activity is neither
 * destroyed nor finishing. Branches that get an ExecutorService as payload do one background job
 * and shut that executor down in a finally block, so each such executor serves one job.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.amazon.device.ads.DTBAdCallback;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.ironsource.B2;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;

import java.lang.ref.Reference;
import java.net.URI;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;

import jp.cynezo.npbdata.player.BatterDatabase;
import jp.cynezo.npbdata.screen.home.BaseballBulletinWidget;

import org.json.JSONException;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Branch selector for run(): 0 to 28 pick a case, and any other value goes to the default
     * branch, which finishes an ad bid request.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public DispatchRunnable2(final int type, final Object target, final Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                final RewardedAdHandler adHandler = (RewardedAdHandler)target;
                final EarnedReward reward = (EarnedReward)payload;
                // Completion is reported before the reward, so a listener sees the video end
                // first.
                adHandler.adCallback.onVideoComplete();
                adHandler.adCallback.onUserEarnedReward(reward);
                return;
            }
            case 1: {
                final CollectListener collector = (CollectListener)target;
                // The payload is a ValueBox whose value must be a String; any other type throws
                // ClassCastException here.
                collector.onCollect((String)((ValueBox)payload).value);
                return;
            }
            case 2: {
                final Activity activity = (Activity)target;
                final ViewGroup vg = (ViewGroup)payload;
                // Views of a destroyed or finishing Activity are left alone; unlike case 3, a null
                // view group throws NullPointerException here.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    vg.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 3: {
                final Activity activity = (Activity)target;
                final FrameLayout frameLayout = (FrameLayout)payload;
                // The null check lets callers pass a null layout, which is then ignored.
                if (!activity.isDestroyed() && !activity.isFinishing() && frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 4: {
                final RequestLauncher launcher = (RequestLauncher)target;
                final Activity activity3 = (Activity)payload;
                // Liveness is checked on the payload Activity, but the intent is started from the
                // request's own hostActivity; nothing happens when that Activity is gone or no
                // launch intent was set.
                if (!activity3.isDestroyed() && !activity3.isFinishing()) {
                    final RewardRequest rewardRequest = (RewardRequest)launcher.request;
                    if (rewardRequest.launchIntent != null) {
                        rewardRequest.hostActivity.startActivity(rewardRequest.launchIntent);
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                AdapterBridge.onResult((AdapterBridge)target, (ResultEvent)payload);
                return;
            }
            case 6: {
                final SerialExecutor executor = (SerialExecutor)target;
                final Runnable runnable = (Runnable)payload;
                // Running the task in try and scheduling in finally keeps a serial queue moving
                // even when a task throws; the exception still propagates to whoever called run().
                try {
                    runnable.run();
                    return;
                }
                finally {
                    executor.scheduleNext();
                }
            }
            case 7: {
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener)target, (com.applovin.impl.sdk.ad.b)payload);
                return;
            }
            case 8: {
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener)target, (AppLovinAd)payload);
                return;
            }
            case 9: {
                AppLovinFullscreenActivity.c((AppLovinFullscreenActivity)target, (Long)payload);
                return;
            }
            case 10: {
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity)target, (com.applovin.impl.n2)payload);
                return;
            }
            case 11: {
                final AppStartTrace trace = (AppStartTrace)target;
                // The payload builder is built on the thread running this task, and the message
                // goes to the trace's field b together with the foreground/background state.
                trace.b.c((MetricMessage)((MetricMessageBuilder)payload).build(), AppProcessState.FOREGROUND_BACKGROUND);
                return;
            }
            case 12: {
                MessageGateway.deliver((MessageGateway)target, (String)payload);
                return;
            }
            case 13: {
                final AsyncTaskState task = (AsyncTaskState)target;
                final AsyncTaskState callback = (AsyncTaskState)payload;
                Boolean result = null;
                boolean failed = false;
                // Nested try blocks split failures: an Exception is logged and reported as status
                // 2 with a null result, and any other Throwable, such as an Error, is reported as
                // 2 and then rethrown. Success reports status 1 with the computed Boolean, which
                // may itself be null.
                try {
                    try {
                        result = task.compute();
                    }
                    catch (Exception t) {
                        Log.e("rg", "Error running the thread", t);
                        failed = true;
                    }
                }
                catch (Throwable t) {
                    callback.complete(2, null);
                    throw t;
                }
                if (failed) {
                    callback.complete(2, null);
                    return;
                }
                callback.complete(1, result);
                return;
            }
            case 14: {
                final EventRelay relay = (EventRelay)target;
                // The empty synchronized block only waits until no other thread holds the
                // payload's lock, and makes that thread's writes under the lock visible here.
                synchronized ((CounterSet)payload) {}
                final PlayerHolder holder = relay.player;
                final int sdkVersion = AndroidVersion.sdkInt;
                final AnalyticsDispatcher analytics = holder.impl.analytics;
                // Sends event 1013 stamped with the time of the analytics tracker's current
                // reading period.
                analytics.sendEvent(analytics.eventTimeFor((MediaPeriodKey)analytics.queueTracker.readingPeriodId), 1013, new EventInvoker(14));
                return;
            }
            case 15: {
                B2.N((B2)target, (com.ironsource.lg)payload);
                return;
            }
            case 16: {
                B2.P((B2)target, (Map)payload);
                return;
            }
            case 17: {
                AdProvider.Callbacks.deliver((AdProvider)target, (AdEvent)payload);
                return;
            }
            case 18: {
                final BaseballBulletinWidget baseballBulletinWidget = (BaseballBulletinWidget)target;
                final ExecutorService executorService = (ExecutorService)payload;
                final PrefStore permanentPrefs = baseballBulletinWidget.permanentPrefs;
                try {
                    // The stored fail count is clamped at zero before adding one, so a stored -3
                    // becomes 1 and a stored 2 becomes 3; the billing manager is then recreated
                    // with a MultiCallback tagged 13.
                    permanentPrefs.putInt(((Context)baseballBulletinWidget).getApplicationContext(), Math.max(permanentPrefs.getInt(((Context)baseballBulletinWidget).getApplicationContext(), 100, "SubsFailCnt"), 0) + 1, "SubsFailCnt");
                    ((BaseballBulletinWidget)baseballBulletinWidget).pendingRequest = (BillingManager)new BillingManager(((Context)baseballBulletinWidget).getApplicationContext(), (MultiCallback)new MultiCallback(baseballBulletinWidget, 13));
                    return;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                finally {
                    // The executor is shut down even when the increment or billing setup throws,
                    // so it never takes a second job.
                    executorService.shutdown();
                }
            }
            case 19: {
                final BatterQueryTask queryTask = (BatterQueryTask)target;
                final ExecutorService executorService = (ExecutorService)payload;
                try {
                    // Runs the search on this background thread; the sort key is first mapped to a
                    // column by RankUtils.
                    queryTask.results = ((BatterDatabase)queryTask.database).getBatterDao().search(queryTask.query, queryTask.ascending, RankUtils.toColumn(queryTask.sortKey), queryTask.count);
                    // The context is held weakly and may be null here; null, a non-Activity or a
                    // destroyed Activity skips the UI callback, though the results stay stored on
                    // the task.
                    final Context context = queryTask.contextRef.get();
                    if (context instanceof Activity && !((Activity)context).isDestroyed()) {
                        ((Activity)context).runOnUiThread(new UiCallback(queryTask, 7));
                    }
                    return;
                }
                finally {
                    executorService.shutdown();
                }
            }
            case 20: {
                final TableLoader listLoader = (TableLoader)target;
                final ExecutorService executorService = (ExecutorService)payload;
                final Reference weakReference = listLoader.activityRef;
                try {
                    final Context context2 = (Context)weakReference.get();
                    // The cache is restored only when a refresh is wanted; on success the refresh
                    // time is stamped and the database is rebuilt from the cache before the UI is
                    // told.
                    if (listLoader.needsRefresh && listLoader.fileCache.restore("/data/data/jp.cynezo.npbdata/files/batter_list_cache.dat", null, null)) {
                        listLoader.prefs.putLong(context2, "UpTimeBatterList", System.currentTimeMillis());
                        BatterDatabase.updateFromCache(context2);
                    }
                    // The reference is read again because the Activity may have been collected or
                    // destroyed during the restore.
                    final Context context3 = (Context)weakReference.get();
                    if (context3 instanceof Activity && !((Activity)context3).isDestroyed()) {
                        ((Activity)context3).runOnUiThread(new UiCallback(listLoader, 8));
                    }
                    return;
                }
                finally {
                    executorService.shutdown();
                }
            }
            case 21: {
                BiddingBaseManager.a((BiddingBaseManager)target, (BiddingSignals)payload);
                return;
            }
            case 22: {
                BiddingBaseManager.b((BiddingBaseManager)target, (String)payload);
                return;
            }
            case 23: {
                final ComponentActivity componentActivity = (ComponentActivity)target;
                final BackDispatcher registry = (BackDispatcher)payload;
                // Attaches an observer carrying both the back dispatcher and the activity to the
                // activity's own lifecycle.
                componentActivity.getLifecycle().addObserver(new BackDispatcherObserver(0, registry, componentActivity));
                return;
            }
            case 24: {
                final DeferredProvider deferred = (DeferredProvider)target;
                final ValueProvider supplied = (ValueProvider)payload;
                // EMPTY marks a provider that has not been given a value yet; a second call
                // reaches Failures.fail instead of replacing the delegate.
                if (deferred.delegate == DeferredProvider.EMPTY) {
                    ExceptionSink previous;
                    // Handler and delegate change under the provider's lock so other threads see
                    // both switch together; the old handler is read before it is cleared.
                    synchronized (deferred) {
                        previous = deferred.handler;
                        deferred.handler = null;
                        deferred.delegate = supplied;
                    }
                    // getClass() works as a null check: it throws NullPointerException if no
                    // handler had been set.
                    previous.getClass();
                    return;
                }
                Failures.fail("provide() can be called only once.");
                return;
            }
            case 25: {
                final LazySet lazySet = (LazySet)target;
                final ValueProvider provider = (ValueProvider)payload;
                // Under the set's lock, a null values list means the set is not built yet, so the
                // provider is queued; once built, providers are resolved at once with getValue().
                synchronized (lazySet) {
                    if (lazySet.values == null) {
                        lazySet.pending.add(provider);
                    }
                    else {
                        lazySet.values.add(provider.getValue());
                    }
                }
                return;
            }
            case 26: {
                final PriorityThreadFactory factory = (PriorityThreadFactory)target;
                final Runnable runnable = (Runnable)payload;
                // Priority and StrictMode policy apply to the thread now running, so they take
                // effect for the task only when this branch runs on that task's worker thread.
                android.os.Process.setThreadPriority(factory.priority);
                final StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 27: {
                final com.amazon.device.ads.b adView = (com.amazon.device.ads.b)target;
                final View view = (View)payload;
                adView.m.onAdClicked(view);
                return;
            }
            case 28: {
                final com.amazon.device.ads.c controller = (com.amazon.device.ads.c)target;
                final String script = (String)payload;
                final WebView webView = controller.k;
                // With no WebView the script is dropped; evaluation results go to a callback that
                // keeps the script text.
                if (webView != null) {
                    webView.evaluateJavascript(script, new ScriptResultCallback(script));
                }
                return;
            }
            default: {
                final com.amazon.device.ads.e loader = (com.amazon.device.ads.e)target;
                final AdRequestInfo requestInfo = (AdRequestInfo)payload;
                // Taken before any callback runs, this time becomes the bid result's completion
                // time below.
                final long currentTimeMillis = System.currentTimeMillis();
                // The callback in field e is only notified here; the bid event further down is
                // sent whether or not a callback exists.
                if (loader.e != null) {
                    // Only status code 1 counts as success; a null status or any other code takes
                    // the failure path.
                    if (loader.g != null && loader.g.a == 1) {
                        AdLog.debug("Invoking onSuccess() callback for pricepoints: [" + loader.c.pricePoints() + "]");
                        loader.e.onSuccess(loader.c);
                        AdLog.debug("Performing SDK wrapping detection. Will submit a report if needed.");
                        AdPrefs.getInstance().getClass();
                        // A null last-ping time means no wrapping check has run yet.
                        final Long lastPing = (Long)AdPrefs.get(Long.class, "sdk-wrapper-ping");
                        final long time = new Date().getTime();
                        // At most one wrapping check per week
                        final boolean wrappingCheckDue = lastPing == null || time - lastPing > 604800000L;
                        // The new time is stored before the check runs, so a check that finds
                        // nothing still waits out the interval; 604800000 ms is 7 × 24 × 3600 ×
                        // 1000.
                        if (wrappingCheckDue) {
                            AdPrefs.putLong(time, "sdk-wrapper-ping");
                        }
                        if (wrappingCheckDue) {
                            final DTBAdCallback callback = loader.e;
                            final Context applicationContext = com.amazon.device.ads.a.d.getApplicationContext();
                            StringPair mismatch = null;
                            // The labeled block leaves a pair of package names when the callback's
                            // class appears to come from a package other than the app's, and null
                            // otherwise; a class with no package throws inside the try and ends
                            // the check with null.
                            findMismatch: {
                                String name;
                                try {
                                    name = callback.getClass().getPackage().getName();
                                }
                                catch (Exception ex4) {
                                    break findMismatch;
                                }
                                final String packageName = applicationContext.getApplicationInfo().packageName;
                                final StringTokenizer stringTokenizer = new StringTokenizer(name, ".");
                                final StringTokenizer stringTokenizer2 = new StringTokenizer(packageName, ".");
                                // A name with fewer than two dot-separated segments, such as a
                                // callback in package "ads", counts as a mismatch outright.
                                if (stringTokenizer.countTokens() < 2 || stringTokenizer2.countTokens() < 2) {
                                    mismatch = new StringPair();
                                    mismatch.second = packageName;
                                    mismatch.first = name;
                                    break findMismatch;
                                }
                                // Compare the first two package segments
                                for (int n = 0; n < 2; n++) {
                                    // With app package a.b.c and callback package a.d.e the second
                                    // segment differs, so a mismatch is recorded; a.b.x would
                                    // match.
                                    if (!stringTokenizer.nextToken().equals(stringTokenizer2.nextToken())) {
                                        mismatch = new StringPair();
                                        mismatch.second = packageName;
                                        mismatch.first = name;
                                        break findMismatch;
                                    }
                                }
                            }
                            if (mismatch != null) {
                                // The configured percentage becomes a fraction: 25 gives 0.25, so
                                // about one in four mismatches is reported, while a negative value
                                // never passes because Math.random() is never below zero.
                                final double sampleRate = com.amazon.device.ads.f.a(-1, "wrapping_pixel", "sample_rates").intValue() / 100.0F;
                                if (Math.random() <= sampleRate) {
                                    final HashMap<String, String> hashMap = new HashMap<String, String>();
                                    hashMap.put("expected_package", mismatch.second);
                                    hashMap.put("wrapper_package", mismatch.first);
                                    final String endpoint = requestInfo.endpoint;
                                    String string;
                                    if (!endpoint.startsWith("https://") && !endpoint.startsWith("http://")) {
                                        string = "https://" + endpoint;
                                    }
                                    else {
                                        string = endpoint;
                                    }
                                    String host;
                                    try {
                                        host = new URI(string).getHost();
                                    }
                                    catch (Exception ex5) {
                                        AdLog.warn(String.format("The url %s that is passed for parsing is invalid. Please check the URL", string));
                                        host = null;
                                    }
                                    final com.amazon.device.ads.g metrics = com.amazon.device.ads.g.d;
                                    // The event's target pair carries no first value and the
                                    // parsed host as second.
                                    final StringPair sq3 = new StringPair();
                                    sq3.first = null;
                                    sq3.second = host;
                                    metrics.getClass();
                                    final MetricEvent metricEvent = new MetricEvent();
                                    metricEvent.value = -1;
                                    metricEvent.setName("alert_sdk_wrapping_v2");
                                    try {
                                        // Every value in this map is a String, so only the first
                                        // branch is taken; the other branches copy Integer, Long
                                        // or Boolean values the same way.
                                        for (String key : hashMap.keySet()) {
                                            final Object value = hashMap.get(key);
                                            if (value instanceof String) {
                                                metricEvent.extras.put(key, value);
                                            }
                                            else if (value instanceof Integer) {
                                                metricEvent.extras.put(key, value);
                                            }
                                            else if (value instanceof Long) {
                                                metricEvent.extras.put(key, value);
                                            }
                                            else if (value instanceof Boolean) {
                                                metricEvent.extras.put(key, value);
                                            }
                                        }
                                    }
                                    catch (JSONException obj) {
                                        AdLog.error("fb0", "Invalid JSON conversion:" + obj.getMessage());
                                    }
                                    metricEvent.target = sq3;
                                    metrics.a(metricEvent);
                                    metrics.b();
                                }
                            }
                        }
                    }
                    else {
                        final StringBuilder append = new StringBuilder("Invoking onFailure() callback with errorCode: ");
                        String code;
                        // A missing status also lands here; its code and message log as "null".
                        switch (loader.g == null ? 0 : loader.g.a) {
                            case 1:
                                code = "NO_ERROR";
                                break;
                            case 2:
                                code = "NETWORK_ERROR";
                                break;
                            case 3:
                                code = "NETWORK_TIMEOUT";
                                break;
                            case 4:
                                code = "NO_FILL";
                                break;
                            case 5:
                                code = "INTERNAL_ERROR";
                                break;
                            case 6:
                                code = "REQUEST_ERROR";
                                break;
                            default:
                                code = "null";
                                break;
                        }
                        AdLog.debug(append.append(code).append("[").append(loader.g == null ? null : loader.g.b).append("]").toString());
                        // The status object itself, possibly null, is what onFailure receives.
                        loader.e.onFailure(loader.g);
                    }
                }
                else {
                    AdLog.warn("No callback -DTBAdCallback- provided to loadAd() to handle success or failure.");
                }
                String requestId = null;
                try {
                    // A MultiCallback tagged 9 carries a BidEventData payload that is filled in
                    // below and sent as one bid event.
                    final MultiCallback multiCallback = new MultiCallback(9);
                    final String q = loader.q;
                    // The request key must be non-null: getClass() throws NullPointerException
                    // otherwise, which the RuntimeException handler below catches and reports, so
                    // no bid event is sent.
                    q.getClass();
                    final BidEventData eventData = (BidEventData)multiCallback.payload;
                    eventData.requestKey = q;
                    eventData.source = loader.t.a;
                    BidResult bidResult;
                    if (loader.g != null && loader.g.a == 1) {
                        // On success the first slot decides the ad format; if FormatResolver finds
                        // none, adFormat stays unset, while the request id and auto-refresh flag
                        // come from the response.
                        final AdSlot slot = (AdSlot)loader.c.getSlots().get(0);
                        bidResult = new BidResult(BidStatus.Success, loader.s);
                        final FormatType format = FormatResolver.resolve(slot.width, slot.height, slot.type);
                        if (format != null) {
                            final String formatName = format.toString();
                            formatName.getClass();
                            ((BidEventData)multiCallback.payload).adFormat = formatName;
                        }
                        final BidResponse response = loader.c;
                        requestId = response.requestId;
                        ((BidEventData)multiCallback.payload).autoRefresh = response.isAutoRefresh;
                    }
                    else {
                        bidResult = new BidResult(BidStatus.Failure, loader.s);
                    }
                    // The result gets loader fields j and r as request and start times, and the
                    // time taken at the top of this branch as completion time.
                    bidResult.requestedAt = loader.j;
                    bidResult.startedAt = loader.r;
                    bidResult.completedAt = currentTimeMillis;
                    ((BidEventData)multiCallback.payload).result = bidResult;
                    // requestId stays null on failure, so failed bids are sent without one.
                    DatabaseBuilder.send(multiCallback, requestId);
                    return;
                }
                catch (RuntimeException ex6) {
                    ErrorReporter.report(1, 1, "Error in sending the bid event in ad request", ex6);
                    return;
                }
            }
        }
    }
}
