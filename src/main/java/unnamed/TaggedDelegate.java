/*
 * Bundles many unrelated single-method callbacks into one class: each instance wraps one target,
 * and the interface method called decides which cast and forwarding call runs, together with the
 * type tag where that method has several branches. The target must be of the class the chosen
 * branch casts to, or a ClassCastException is thrown. Most methods just cast and forward; the
 * touch-action dispatcher, codec matcher, event-store work, insets dispatcher and dp conversion
 * hold the real logic.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.TypedValue;
import android.view.View;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ironsource.B;
import com.ironsource.C;
import com.ironsource.E;
import com.ironsource.I;
import com.ironsource.Zb;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.unity3d.services.core.webview.WebView;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;

public final class TaggedDelegate implements ValueConsumer, ResultConsumer, ValueFunction, ScoreFunction, EventListener.Factory, com.mbridge.msdk.config.activity.backdispatcher.b, GuardedBlock, OnCompleteListener, E, com.mbridge.msdk.config.component.info.provider.listener.a, com.five_corp.ad.internal.context.b, OnApplyInsetsListener, com.applovin.impl.s4.b, com.five_corp.ad.internal.view.f, com.five_corp.ad.internal.context.k, com.applovin.impl.sdk.c.b, MaxAdapter.OnCompletionListener, com.five_corp.ad.internal.ad_report.b, com.five_corp.ad.internal.view.a, com.five_corp.ad.internal.view.b, com.five_corp.ad.internal.time.b {
    // Selects which behaviour the shared callbacks run for the wrapped target.
    public final int type;
    /**
     * The object each callback casts and hands the call to.
     */
    public final Object target;

    /**
     * Finds the touch action at the point and performs it by its OrdinalMapper ordinal: 1 notifies
     * action listeners, 2 plays, 3 pauses, 4 updates sound state, 5 replays, 6 notifies the hub, 7
     * opens the action's URL if it has one, and 8 stops. A point with no action, or any other
     * ordinal, does nothing.
     */
    @Override
    public final void a(float f, float f2) {
        AdTouchHandler handler = (AdTouchHandler) this.target;
        TouchAction action = handler.findAction(f, f2);
        if (action == null) {
            return;
        }
        int actionKind = OrdinalMapper.ordinal(action.kind);
        if (actionKind == 1) {
            // A CopyOnWriteArrayList is iterated over a snapshot, so listeners may register or
            // unregister meanwhile without a ConcurrentModificationException.
            for (com.five_corp.ad.internal.hub.ad_instance.g listener : (CopyOnWriteArrayList<com.five_corp.ad.internal.hub.ad_instance.g>) handler.eventHub.actionListeners) {
                ((com.five_corp.ad.a) listener).h.g();
            }
            return;
        } else if (actionKind == 2) {
            handler.player.play();
            return;
        } else if (actionKind == 3) {
            handler.player.pause();
            return;
        } else if (actionKind == 4) {
            for (com.five_corp.ad.internal.hub.ad_instance.h listener : (CopyOnWriteArrayList<com.five_corp.ad.internal.hub.ad_instance.h>) handler.eventHub.soundListeners) {
                SharedController controller = ((com.five_corp.ad.a) listener).n;
                // The new state takes value 3 when the controller's settings are enabled and 2
                // otherwise, and copies its other three fields from the previous state.
                boolean enabled = controller.settings().isEnabled();
                SoundState updated;
                ArrayList arrayList;
                // The state swap and the observer copy happen under the lock, so observers are
                // notified outside it from a stable list.
                synchronized (controller.lock) {
                    SoundState previous = (SoundState) controller.state;
                    updated = (SoundState) (controller.state = new SoundState(enabled ? 3 : 2, previous.first, previous.second, (StateDetails) previous.details));
                    arrayList = new ArrayList<>((ArrayList) controller.observers);
                }
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    com.five_corp.ad.a ad = (com.five_corp.ad.a) ((com.five_corp.ad.internal.soundstate.b) arrayList.get(i));
                    // Each observer gets a SoundStateNotifier carrying the updated state, posted
                    // rather than run inline.
                    ad.d.post(new SoundStateNotifier(0, ad, updated));
                }
            }
            return;
        } else if (actionKind == 5) {
            handler.player.replay();
            return;
        } else if (actionKind == 6) {
            handler.eventHub.notifyAction();
            return;
        } else if (actionKind != 7) {
            if (actionKind != 8) {
                return;
            }
            handler.player.stop();
            return;
        } else {
            String str = action.url;
            if (str != null) {
                handler.eventHub.openUrl(str);
                return;
            }
            return;
        }
    }

    public TaggedDelegate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ((ResultHandler) this.target).handle((ResultEvent) obj);
    }

    /**
     * Type 17 treats the target as an AdRenderSource; every other type treats it as an o7 and
     * calls e1.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 17:
                return com.applovin.impl.sdk.ad.b.a((AdRenderSource) this.target, (com.applovin.impl.h5) obj);
            default:
                return com.applovin.impl.o7.e1((com.applovin.impl.o7) this.target, (com.applovin.impl.h5) obj);
        }
    }

    /**
     * Scores a codec 1 when its MIME type equals either the format's sample MIME type or
     * CodecLookup's alternative for the format, and the codec also reports support for the format;
     * otherwise it scores 0. A matching MIME type with no support still gives 0.
     */
    @Override
    public final int compare(Object obj) {
        androidx.media3.common.Format format = (androidx.media3.common.Format) this.target;
        CodecDescriptor codec = (CodecDescriptor) obj;
        String str = codec.mimeType;
        if ((str.equals(format.sampleMimeType) || str.equals(CodecLookup.alternativeMimeType(format))) && codec.supportsFormat(format, false)) {
            return 1;
        }
        return 0;
    }

    /**
     * Builds each call's listener from the wrapped EventListener and the call via Util.a.
     */
    @Override
    public final EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    /**
     * Type 5 clears the dropped-event table and records the current clock time as the last metrics
     * upload. Any other type schedules every upload target the store returns for StoreQuery(19),
     * each with arguments 1 and false.
     */
    @Override
    public final Object execute() {
        switch (this.type) {
            case 5:
                UploadCoordinator coordinator = (UploadCoordinator) this.target;
                EventStore store = (EventStore) coordinator.eventStore;
                SQLiteDatabase d = store.getDatabase();
                // The delete and the update commit together or not at all: endTransaction in
                // finally commits only when setTransactionSuccessful was reached, so an exception
                // in either statement rolls both back.
                d.beginTransaction();
                try {
                    d.compileStatement("DELETE FROM log_event_dropped").execute();
                    d.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()).execute();
                    d.setTransactionSuccessful();
                    return null;
                } finally {
                    d.endTransaction();
                }
            default:
                StartupScheduler startup = (StartupScheduler) this.target;
                for (UploadTarget uploadTarget : (Iterable<UploadTarget>) ((EventStore) startup.eventStore).query(new StoreQuery(19))) {
                    ((SharedController) startup.scheduler).schedule(uploadTarget, 1, false);
                }
                return null;
        }
    }

    /**
     * The task's result is not read: type 9 passes the wrapped Intent to
     * ResourcesFontCallback.completeIntent, type 11 sets a null result on the pending result's
     * task source, and any other type cancels the future without interrupting it if it is running.
     */
    @Override
    public final void onComplete(Task task) {
        switch (this.type) {
            case 9:
                ResourcesFontCallback.completeIntent((Intent) this.target);
                return;
            case 11:
                ((PendingResult) this.target).taskSource.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public final void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String str) {
        com.applovin.impl.mediation.f.b((com.applovin.impl.s4) this.target, initializationStatus, str);
    }

    @Override
    public final void onVideoTransformed(float f, float f2) {
        VideoTransformHandler.applyTransform((VideoTransformHandler) this.target, f, f2);
    }

    /**
     * Type 4 merges the insets for the values 519 and 64, both as visible and ignoring visibility,
     * and pushes them to callbacks only when either merged value differs from the stored one. The
     * insets are returned as given either way.
     */
    @Override
    public final WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
        switch (this.type) {
            case 4:
                InsetsDispatcher dispatcher = (InsetsDispatcher) this.target;
                ArrayList arrayList = dispatcher.callbacks;
                WindowInsetsImpl impl = insets.impl;
                IconHolder systemInsets = IconHolder.combine(impl.getInsets(519), impl.getInsets(64));
                IconHolder stableInsets = IconHolder.combine(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
                if (!systemInsets.equals(dispatcher.systemInsets) || !stableInsets.equals(dispatcher.stableInsets)) {
                    dispatcher.systemInsets = systemInsets;
                    dispatcher.stableInsets = stableInsets;
                    // Callbacks are walked from last to first; each gets both values before its
                    // onInsetsChanged is called.
                    for (int size = arrayList.size() - 1; size >= 0; size--) {
                        InsetsCallback callback = (InsetsCallback) arrayList.get(size);
                        callback.systemInsets = systemInsets;
                        callback.stableInsets = stableInsets;
                        callback.onInsetsChanged();
                    }
                }
                return insets;
            default:
                return WebView.a((WebView) this.target, view, insets);
        }
    }

    /**
     * Type 23 calls complete on the tracker only when the record's request id is not null. The
     * default wraps a resource-load timeout in a LoadError for another TaggedDelegate, whose
     * a(LoadError) forwards it to that delegate's own target.
     */
    @Override
    public final void a() {
        switch (this.type) {
            case 7:
                VCCpt.g((VCCpt) this.target);
                return;
            case 23:
                RequestRecord record = (RequestRecord) this.target;
                String str = (String) record.requestId;
                if (str != null) {
                    ((RequestTracker) record.tracker).complete(str);
                    return;
                }
                return;
            case 25:
                ((DeferredAction) this.target).perform();
                return;
            default:
                ((TaggedDelegate) this.target).a(new LoadError(ErrorCode.LOAD_AD_ERROR_RESOURCE_LOAD_TIMEOUT_ERROR, null, null));
                return;
        }
    }

    @Override
    public final B a(C c, I i) {
        switch (this.type) {
            case 14:
                return Zb.l((Zb) this.target, c, i);
            default:
                return com.ironsource.o6.b((com.ironsource.o6) this.target, c, i);
        }
    }

    @Override
    public final void a(com.applovin.impl.sdk.c.a event) {
        com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d) this.target, event);
    }

    @Override
    public final void a(SelectionResult result) {
        ((com.five_corp.ad.internal.adselector.b) this.target).a(result);
    }

    @Override
    public final void a(Map map) {
        com.mbridge.msdk.config.component.info.provider.a.a((com.mbridge.msdk.config.component.info.provider.a) this.target, map);
    }

    @Override
    public final void a(LoadError error) {
        ((com.five_corp.ad.internal.context.c) this.target).a(error);
    }

    /**
     * Type 18 casts the two objects to p2 and Exception before forwarding; other types pass them
     * on uncast.
     */
    @Override
    public final void a(boolean z, Object obj, Object obj2) {
        switch (this.type) {
            case 18:
                com.applovin.impl.c6.f((com.applovin.impl.c6) this.target, z, (com.applovin.impl.p2) obj, (Exception) obj2);
                return;
            default:
                com.applovin.impl.s4.b((com.applovin.impl.s4.a) this.target, z, obj, obj2);
                return;
        }
    }

    /**
     * Converts i from dp to pixels with the context's display metrics and truncates toward zero;
     * at density 2.5, 10 dp gives 25 px, and at density 1.5, 3 dp gives 4.5, which is cut to 4.
     */
    @Override
    public final int a(int i) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, ((Context) ((ContextHolder) this.target).context).getResources().getDisplayMetrics());
    }
}
