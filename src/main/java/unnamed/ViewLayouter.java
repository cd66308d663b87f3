/*
 * Builds, scales and stacks Android views for an ad layout inside a container frame, and finds
 * which click area lies under a touch point. Layout items and click areas carry coordinates in the
 * layout's own width and height units, which are scaled by the ratio of container pixels to those
 * units. Whether an item or area shows comes from isItemVisible, which compares its condition with
 * the playback state shared through the constructor's sharedState pair. attach installs the touch
 * listener and the overlay and then calls layoutItems, which creates views on first need, caches
 * them per item and keeps container children in sorted item order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public final class ViewLayouter implements com.five_corp.ad.internal.layouter.h {
    /**
     * The container view which holds the layout.
     */
    public final LayoutContainer container;

    /**
     * Supplied from outside and moved into the container by attach; the overlay item case in
     * layoutItems uses it only once it sits there.
     */
    public final OverlayView overlay;

    public final Context context;
    public final com.five_corp.ad.internal.layouter.c imageLoader;
    public final ViewRegistry viewRegistry;
    public final AdController touchHandler;

    /**
     * Shared playback state taken from sharedState.second; every visibility check reads its
     * position, completed, muted and fullScreen fields.
     */
    public PlaybackState viewport;
    public final AdAssets assets;
    /**
     * Not final; findItemAt and layoutItems read its width, height and item lists at call time.
     */
    public AdLayout layout;
    /**
     * Views outlive a single layout pass: an item that turns invisible is only detached from the
     * container, so its cached view is reattached when it becomes visible again.
     */
    public final HashMap<LayoutItem, View> viewCache = new HashMap<>();
    public int lastWidth;
    public int pendingCount;

    /**
     * sharedState.first must be an ArrayList and sharedState.second a PlaybackState, or the casts
     * below throw ClassCastException; the list collects every layouter built with the same pair.
     */
    public ViewLayouter(
            AdRootView rootView,
            Context context,
            AdController touchHandler,
            OverlayView overlay,
            com.five_corp.ad.internal.layouter.c imageLoader,
            AdAssets assets,
            String backgroundImageSrc,
            ViewRegistry viewRegistry,
            AdLayout layout,
            ObjectPair sharedState) {
        this.container = new LayoutContainer(this, context);
        this.context = context;
        final Handler mainLooperHandler = new Handler(Looper.getMainLooper());
        this.touchHandler = touchHandler;
        this.overlay = overlay;
        this.imageLoader = imageLoader;
        this.assets = assets;
        this.viewRegistry = viewRegistry;
        // Apply the given layout.
        this.layout = layout;
        ((ArrayList) sharedState.first).add(this);
        this.viewport = (PlaybackState) sharedState.second;
        rootView.addView(this.container);
        final BitmapDrawable background =
                NetworkUtils.createBackground(backgroundImageSrc, context.getResources(), touchHandler);
        // With a null result no background view is added, and rootView keeps only the container
        // from this constructor.
        if (background != null) {
            final View backgroundView = new FrameLayout(context);
            // The background frame takes neither clicks nor focus, leaving touch handling to the
            // container's listener set in attach.
            backgroundView.setClickable(false);
            backgroundView.setFocusable(false);
            backgroundView.setBackground(background);
            // Index 0 keeps the background under the layout container and its items.
            rootView.addView(backgroundView, 0);
        }
    }

    /**
     * A null condition means always visible. Otherwise the time range, sound mode and screen mode
     * are tested in that order, returning false at the first failure; an ordinal outside a
     * switch's cases also yields false, so unknown modes hide the item.
     */
    public static boolean isItemVisible(PlaybackState viewport, DisplayCondition visibility) {
        if (visibility == null) {
            return true;
        }
        // Whether the playback position fits the requested time range.
        final ValueTriple fr = (ValueTriple) visibility.timeRange;
        final Integer end = (Integer) fr.second;
        final Integer start = (Integer) fr.first;
        final boolean isFrameValid;
        // Ordinal 0 always passes, 1 passes only after completion and 2 only before it. Ordinal 3
        // with both bounds is a half-open range before completion: start 1000 and end 5000 show at
        // 4999 but not at 5000; with only a start it shows from start onward and also once
        // completed. Ordinal 4 shows from start until completion. A missing start hides the item
        // in 3 and 4.
        switch (ProxyUtils.ordinal(fr.number)) {
            case 0:
                isFrameValid = true;
                break;
            case 1:
                isFrameValid = viewport.completed;
                break;
            case 2:
                isFrameValid = !viewport.completed;
                break;
            case 3:
                if (start == null) {
                    isFrameValid = false;
                } else if (end != null) {
                    isFrameValid = start.intValue() <= viewport.position
                            && viewport.position < end.intValue() && !viewport.completed;
                } else {
                    isFrameValid = start.intValue() <= viewport.position || viewport.completed;
                }
                break;
            case 4:
                isFrameValid = start != null && start.intValue() <= viewport.position && !viewport.completed;
                break;
            default:
                isFrameValid = false;
                break;
        }
        if (!isFrameValid) {
            return false;
        }

        // Whether the sound and screen states fit the requested modes.
        final boolean isSoundValid;
        // Sound ordinal 1 requires muted playback, 2 requires unmuted, and 0 accepts either.
        switch (ProxyUtils.ordinal(visibility.soundMode)) {
            case 0:
                isSoundValid = true;
                break;
            case 1:
                isSoundValid = viewport.muted;
                break;
            case 2:
                isSoundValid = !viewport.muted;
                break;
            default:
                isSoundValid = false;
                break;
        }
        if (!isSoundValid) {
            return false;
        }

        final boolean isScreenValid;
        // Screen ordinal 1 requires full screen, 2 requires it off, and 0 accepts either.
        switch (ProxyUtils.ordinal(visibility.screenMode)) {
            case 0:
                isScreenValid = true;
                break;
            case 1:
                isScreenValid = viewport.fullScreen;
                break;
            case 2:
                isScreenValid = !viewport.fullScreen;
                break;
            default:
                isScreenValid = false;
                break;
        }

        return isScreenValid;
    }

    /**
     * Returns the visible click area under (x, y) in container pixels with the highest zIndex, or
     * null when no visible area contains the point.
     */
    public final ClickArea findItemAt(float x, float y) {
        // Scale factors convert layout units to pixels: a 720-pixel container over a 360-unit
        // layout gives tx 2.0, so an area at x 10 with width 50 covers 20 to 120 inclusive.
        final double tx = (double) this.container.getWidth() / (double) this.layout.width;
        final double ty = (double) this.container.getHeight() / (double) this.layout.height;
        ClickArea result = null;
        for (ClickArea it : this.layout.clickAreas) {
            // Step 1 is to check visibility.
            if (!isItemVisible(viewport, it.condition)) {
                continue;
            }
            // Step 2 is to check whether the x, y coordinates lie inside the item.
            if (!(it.x * tx <= (double) x && (double) x <= (it.x + it.width) * tx &&
                    it.y * ty <= (double) y && (double) y <= (it.y + it.height) * ty)) {
                continue;
            }
            // Step 3 is to prioritize the item with the largest zIndex.
            if (result != null && it.zIndex <= result.zIndex) {
                continue;
            }
            // Because equal zIndex values are skipped above, the earliest area in clickAreas wins
            // a tie.
            result = it;
        }
        return result;
    }

    public final void attach() {
        this.container.getParent();
        this.container.setClickable(true);
        final TaggedDelegate delegate = new TaggedDelegate(this, 19);
        // Touches on the container go through a SlopTouchListener built with the context, a
        // delegate on this layouter and the touch handler.
        this.container.setOnTouchListener(new SlopTouchListener(context, delegate, touchHandler));
        this.container.setBackgroundColor(Color.TRANSPARENT);
        // The overlay is moved and the layout pass run only while the overlay is not yet a child
        // of the container, so a repeated attach neither re-adds it nor lays out again.
        if (overlay.getParent() != this.container) {
            ViewUtils.removeFromParent(this.overlay);
            this.container.addView(this.overlay);
            final LayoutContainer container = this.container;
            // Before the container has been measured its size can be 0, in which case layoutItems
            // does nothing and a later call must place the items.
            this.layoutItems(container.getWidth(), container.getHeight());
        }
    }

    /**
     * Runs one layout pass for a container of width by height pixels; with either at 0 nothing
     * happens.
     */
    public final void layoutItems(int width, int height) {
        if (width != 0 && height != 0) {
            final AdLayout p = this.layout;

            // Sorts p.items in place, so the order persists in the layout and decides stacking,
            // with later items ending up above earlier ones.
            Collections.sort(p.items, new ItemComparator(9));

            // counter is the child index each placed view should hold in the container;
            // layoutRequired turns on at the first mismatch and stays on for the rest of the pass.
            int counter = 0;
            boolean layoutRequired = false;
            for (LayoutItem it : p.items) {
                View view = this.viewCache.get(it);
                // An invisible item is detached but keeps its cache entry, and it does not advance
                // counter.
                if (!isItemVisible(this.viewport, it.condition)) {
                    ViewUtils.removeFromParent(view);
                    continue;
                }
                // Views are built only for items without a cached view; a case that leaves view
                // null makes the item skip positioning below, and it is tried again on the next
                // pass.
                if (view == null) {
                    switch (ProxyUtils.ordinal(it.content.type)) {
                        case 0:
                            // text
                            if (it.content.text == null) {
                                break;
                            }
                            final TextSpec ti = (TextSpec) it.content.text;
                            // <br> tags become newlines because setText with a plain String shows
                            // markup literally.
                            final String text = ti.text.replace("<br>", "\n");

                            final int layoutGravity;
                            switch (ProxyUtils.ordinal(ti.gravity)) {
                                case 0:
                                    layoutGravity = Gravity.CENTER;
                                    break;
                                case 1:
                                    layoutGravity = Gravity.START;
                                    break;
                                case 2:
                                    layoutGravity = Gravity.END;
                                    break;
                                default:
                                    // Any other gravity ordinal aborts the whole pass with an
                                    // exception; the message maps raw gravity 1, 2 and 3 to
                                    // CENTER, START and END.
                                    throw new RuntimeException(
                                            "Unsupported gravity " + (ti.gravity == 1 ?
                                                    "CENTER" : ti.gravity == 2 ?
                                                    "START" : ti.gravity == 3 ?
                                                    "END" : "null")
                                    );
                            }

                            final TextView itemTextView = new TextView(context);
                            itemTextView.setText(text);
                            itemTextView.setTextColor(ViewUtils.parseColor(ti.textColor));
                            if (ti.bold) {
                                itemTextView.setTypeface(Typeface.DEFAULT_BOLD);
                            }
                            // Rounded background filled with backgroundColor; the optional 1-pixel
                            // border reuses the text color.
                            final GradientDrawable drawable = new GradientDrawable();
                            drawable.setColor(ViewUtils.parseColor((String) ti.backgroundColor));
                            drawable.setCornerRadius(5.0F);
                            if (ti.bordered) {
                                drawable.setStroke(1, ViewUtils.parseColor(ti.textColor));
                            }
                            itemTextView.setBackground(drawable);
                            itemTextView.setGravity(layoutGravity);
                            view = itemTextView;

                            break;

                        case 1:
                            // image
                            if (it.content.image == null) {
                                break;
                            }
                            final ResourceKey imageKey = ((ResourceKey) it.content.image);
                            final AdImageView imageView = this.assets.viewFactory.createImageView(context, imageKey);
                            view = imageView;
                            // FIT_XY stretches the image to exactly the item's scaled box,
                            // ignoring its aspect ratio.
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            break;

                        case 2:
                            // already pre-allocated
                            if (overlay.getParent() != this.container) {
                                break;
                            }
                            view = this.overlay;
                            break;

                        case 3:
                            // html
                            final ValueTriple hi = (ValueTriple) it.content.html;
                            if (hi == null) {
                                break;
                            }
                            final WebView web = new WebView(this.context);
                            view = web;
                            final ResourceManager resourceManager = assets.resourceManager;

                            // The viewport meta sets the page width to hi.number pixels, and the
                            // wide viewport and overview mode enabled below let the WebView fit
                            // that width into its box.
                            String htmlBase = "<html><head><meta charset='utf-8' />" + String.format(Locale.US, "<meta name='viewport' content='width=%dpx' />", hi.number) + "</head><body style='margin:0;padding:0'>";
                            final ArrayList<ResourceKey> keys = (ArrayList<ResourceKey>) hi.first;
                            String html = (String) hi.second;
                            if (keys != null) {
                                for (final ResourceKey key : keys) {
                                    final ResourceEntry resourceBundle = (ResourceEntry) resourceManager.entries.get(key);
                                    if (resourceBundle == null) {
                                        continue;
                                    }
                                    final boolean ready;
                                    // Both flags are read together under the entry's lock so they
                                    // reflect one consistent state.
                                    synchronized (resourceBundle.lock) {
                                        ready = !resourceBundle.invalidated && resourceBundle.loaded;
                                    }
                                    if (!ready) {
                                        continue;
                                    }
                                    final StoredFile path = resourceBundle.file;
                                    final ObjectPair storage = (ObjectPair) path.storage;
                                    final String uri = "file://"
                                            + new File((File) storage.first, (String) path.fileName).getAbsolutePath();
                                    html = html.replace(String.format("{{resource:%s}}", key.name), uri);
                                }
                            }

                            html = htmlBase + html + "</body></html>";
                            final WebSettings ws = web.getSettings();
                            ws.setJavaScriptEnabled(true);
                            ws.setUseWideViewPort(true);
                            ws.setLoadWithOverviewMode(true);
                            ws.setSupportZoom(false);
                            web.setBackgroundColor(Color.WHITE);
                            web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                            web.setVisibility(View.GONE);
                            web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            web.setOnLongClickListener(new WebLongClickListener());
                            web.setWebViewClient(new LayouterWebViewClient(this));
                            web.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");

                            // static properties
                            web.setVerticalScrollBarEnabled(false);
                            web.setHorizontalScrollBarEnabled(false);
                            // This transparent color replaces the white set earlier, before the
                            // view is shown.
                            web.setBackgroundColor(Color.TRANSPARENT);

                            web.setVisibility(View.VISIBLE);
                            break;

                        case 4:
                            if (it.content.media == null) {
                                break;
                            }
                            view = new MediaItemView(this.context, this.assets.viewFactory, (ObjectPair) it.content.media);
                            break;

                        case 5:
                            // button
                            if (it.content.button == null) {
                                break;
                            }
                            view = new ButtonItemView(
                                    this.context,
                                    (ButtonSpec) it.content.button,
                                    this.touchHandler);
                            break;
                        case 6:
                            // Uses the ad data's indicatorImage rather than item content; with
                            // none set the item gets no view.
                            final ResourceKey indicatorImage = this.assets.adData.indicatorImage;
                            if (indicatorImage == null) {
                                break;
                            }
                            view = this.assets.viewFactory.createImageView(context, indicatorImage);
                            break;
                        default:
                            break;
                    }
                    // The overlay is never cached or registered.
                    if (view != null && it.content.type != 3) {
                        // Only views just built in this pass reach this point; each is cached for
                        // its item and registered through a WeakReference, so the registry does
                        // not keep it alive.
                        this.viewCache.put(it, view);
                        final ViewRegistry registry = this.viewRegistry;
                        synchronized (registry.lock) {
                            // Tracked views are copied into a set under the registry lock so a
                            // view already referenced is not added a second time.
                            final HashSet registered = new HashSet();
                            registry.trackedViews.collectInto(registered);
                            if (!registered.contains(view)) {
                                registry.trackedViews.references.add(new WeakReference(view));
                            }
                        }
                    }
                }
                if (view == null) {
                    continue;
                }
                // Multiplying before dividing keeps integer precision: width 101 in a 360-unit
                // layout on a 1000-pixel container gives 101000 / 360 = 280 pixels, truncated.
                final int childWidth = it.width * width / p.width;
                // Raw type 1 is treated as text, as the cast to TextView shows; its font size is
                // rescaled on every pass.
                if (it.content.type == 1) {
                    final TextView textView = (TextView) view;
                    final TextSpec ti = (TextSpec) it.content.text;
                    // A text item with no TextSpec skips positioning here and does not advance
                    // counter.
                    if (ti == null) {
                        continue;
                    }
                    // The float cast keeps this scaling fractional: font size 12 with a 1080-pixel
                    // container and a 360-unit layout gives 36.0 px.
                    final Float size = ti.fontSize == null ? null
                            : ((float) ((Integer) ti.fontSize).intValue() * width / p.width);
                    if (size != null) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.floatValue());
                    }
                }
                final ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(
                        childWidth,
                        it.height * height / p.height
                );
                // Margins place the item's top-left corner, scaled by the same width and height
                // ratios as its size.
                params.leftMargin = it.x * width / p.width;
                params.topMargin = it.y * height / p.height;

                // Now add the item if not added already; the overlay is only repositioned.
                if (it.content.type != 3 && view.getParent() != this.container) {
                    // addView appends the new view as the container's last child, at the top of
                    // the stack.
                    this.container.addView(view, params);
                } else {
                    // Views already attached, including the overlay, get new params only when one
                    // of the four values changed, which avoids a needless setLayoutParams and the
                    // relayout it requests.
                    final FrameLayout.LayoutParams old = (FrameLayout.LayoutParams) view.getLayoutParams();
                    if (params.width != old.width ||
                            params.height != old.height ||
                            params.leftMargin != old.leftMargin ||
                            params.topMargin != old.topMargin) {
                        view.setLayoutParams(params);
                    }
                    // Once a view sits at a different child index than counter, it and every later
                    // view in the pass are brought to the front, so from that point the children
                    // follow the sorted order.
                    if (!layoutRequired && this.container.indexOfChild(view) != counter) {
                        layoutRequired = true;
                    }
                    if (layoutRequired) {
                        this.container.bringChildToFront(view);
                    }
                }
                // counter advances only for views added or repositioned in this pass.
                ++counter;
            }
        }
    }

}
