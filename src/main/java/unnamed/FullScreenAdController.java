/*
 * Hosts a full-screen ad inside an activity. The constructor builds a FrameLayout container
 * coloured from the request and a main-looper Handler, and lockOrientation then builds the ad view
 * and pins the screen orientation. lockOrientation reads the display rotation through
 * computeRotation, maps it with the requested orientation through resolveRequestedOrientation, and
 * posts a follow-up task to the main thread. If the rotation cannot be read, the error goes to the
 * listener with the current playback position and no task is posted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.five_corp.ad.AdActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FullScreenAdController {
    public AdLayoutView view;
    /**
     * Set to null each time lockOrientation rebuilds the view.
     */
    public AdLayoutView pendingView;
    public final StateHolder adState;
    public final AdRequestInfo request;
    public final com.five_corp.ad.a listener;
    public final StateHolder stateHolder;
    public final FrameLayout container;
    public final AdActivity activity;
    public final PlaybackController playbackController;
    public final ViewRouter viewRouter;
    public final Handler mainHandler;
    public final LayoutBuilder layoutBuilder;
    public final AssetLoader assetLoader;
    public final AtomicBoolean destroyed = new AtomicBoolean(false);

    public FullScreenAdController(AdActivity adActivity,
                                  LayoutBuilder layoutBuilder,
                                  AssetLoader assetLoader,
                                  AdRequestInfo request,
                                  com.five_corp.ad.a listener,
                                  StateHolder stateHolder,
                                  PlaybackController playbackController,
                                  ViewRouter viewRouter,
                                  StateHolder adState) {
        activity = adActivity;
        this.layoutBuilder = layoutBuilder;
        this.assetLoader = assetLoader;
        this.request = request;
        this.listener = listener;
        this.stateHolder = stateHolder;
        this.playbackController = playbackController;
        this.viewRouter = viewRouter;
        // request.backgroundColor is held untyped and cast to String before parsing, so a
        // non-String value throws ClassCastException here.
        int backgroundColor = ViewUtils.parseColor((String) request.backgroundColor);
        var frame = new FrameLayout(adActivity);
        container = frame;
        frame.setBackgroundColor(backgroundColor);
        ViewCallback viewCallback = new ViewCallback(0);
        ViewCompat.setOnApplyWindowInsetsListener(frame, viewCallback);
        // Tasks posted to this handler run on the UI thread, whichever thread posts them.
        mainHandler = new Handler(Looper.getMainLooper());
        this.adState = adState;
    }

    public final void lockOrientation() {
        // The old views, pending view and adState items are cleared first, so calling this again
        // replaces the ad view instead of stacking a second one.
        container.removeAllViews();
        pendingView = null;
        adState.items.clear();
        AdData ad = (AdData) ((CallbackHolder)request.adHolder).payload;
        AdContext adContext = new AdContext(ad);
        this.view = new AdLayoutView(this.activity, this.stateHolder, this.playbackController, this.layoutBuilder,
                this.assetLoader, adContext, this, this.viewRouter, this.adState);
        Activity hostActivity = this.activity;
        OperationResult rotationResult = computeRotation(hostActivity);
        if (!rotationResult.succeeded) {
            AdError error = (AdError) rotationResult.error;
            com.five_corp.ad.a adListener = this.listener;
            adListener.c(adListener.h.getCurrentPositionMs(), error);
        } else {
            int rotation = (Integer)rotationResult.value;
            int requestedOrientation = this.request.orientation;
            int orientation = requestedOrientation;
            // A request orientation of 0 falls back to the ad data's defaultOrientation.
            if (requestedOrientation == 0) {
                orientation = ((AdData)((CallbackHolder)this.request.adHolder).payload).defaultOrientation;
            }

            hostActivity.setRequestedOrientation(resolveRequestedOrientation(rotation, orientation));
            // The task is queued on the main thread instead of being run inline.
            ControllerTask task = new ControllerTask(this, 0);
            this.mainHandler.post(task);
        }

    }
    public static OperationResult computeRotation(Activity activity) {
        // From API 30 the rotation comes from Activity.getDisplay, which may throw or return null,
        // and each case becomes a failed result with its own error code. Older versions read the
        // WindowManager's default display. On success the value is a Surface.ROTATION_* Integer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Display display;
            try {
                display = activity.getDisplay();
            }catch(Exception e) {
                return new OperationResult(false,new AdError(ErrorCode.RESIZABLE_FULL_SCREEN_GET_DISPLAY_FAILURE, null, e),null);
            }
            if (display == null) {
                return new OperationResult(false,new AdError(ErrorCode.RESIZABLE_FULL_SCREEN_GET_DISPLAY_NULL, null, null),null);
            }

            return new OperationResult(true,null, display.getRotation());
        } else {
            return new OperationResult(true,null, ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getRotation());
        }
    }

    // maps the display rotation and the wanted orientation to a requested screen orientation
    public static int resolveRequestedOrientation(int rotation, int orientation) {
        // Kind 0 follows the current rotation: 0 gives portrait, 90 landscape, 180 reverse
        // portrait and 270 reverse landscape. Kind 1 gives landscape, reversed only at 270. Kind 2
        // gives portrait, reversed only at 180. Any other kind leaves the orientation unspecified.
        // Example: kind 1 at ROTATION_0 or ROTATION_90 yields SCREEN_ORIENTATION_LANDSCAPE.
        int orientationKind = ProxyUtils.ordinalOf(orientation);
        if (orientationKind != 0) {
            if (orientationKind != 1) {
                return orientationKind != 2 ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : (rotation == Surface.ROTATION_180 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                return rotation == Surface.ROTATION_270 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        } else if (rotation != Surface.ROTATION_90) {
            return rotation != Surface.ROTATION_180 ? (rotation != Surface.ROTATION_270 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        } else {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
    }

}
