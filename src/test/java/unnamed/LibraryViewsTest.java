/*
 * Checks unnamed's AndroidX and Material pieces on real views inside a Robolectric activity. Each
 * test builds a small hierarchy, drives layout, pre-draw, adapter, accessibility or touch events
 * by hand, and asserts the resulting geometry or state. The areas covered are app-bar overlap,
 * one-shot pre-draw actions, tab rebuilds after a pager data change, chip virtual views, system
 * bar colours, async font application, and closing a panel on an outside touch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

/** Rules of the AndroidX and Material pieces in unnamed, on real views. */
@RunWith(RobolectricTestRunner.class)
public class LibraryViewsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Chip and the other Material widgets need a MaterialComponents theme on their context.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    }

    @Test
    public void scrollingChildSitsBelowTheAppBarAndSlidesUnderItByOffset() {
        // Builds a bar with one 200 px scrolling child and a content view using the library's
        // ScrollingViewBehavior, then lays the parent out at 500 by 1000.
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        AppBarLayout bar = new AppBarLayout(activity);
        View barChild = new View(activity);
        AppBarLayout.LayoutParams childParams = new AppBarLayout.LayoutParams(-1, 200);
        childParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        bar.addView(barChild, childParams);
        CoordinatorLayout.LayoutParams barParams = new CoordinatorLayout.LayoutParams(-1, -2);
        AppBarLayout.Behavior barBehavior = new AppBarLayout.Behavior();
        barParams.setBehavior(barBehavior);
        parent.addView(bar, barParams);
        View content = new View(activity);
        CoordinatorLayout.LayoutParams contentParams = new CoordinatorLayout.LayoutParams(-1, -1);
        contentParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        parent.addView(content, contentParams);
        activity.setContentView(parent);
        parent.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 500, 1000);

        AppBarScrollingViewBehavior behavior = new AppBarScrollingViewBehavior() { };
        assertTrue(behavior.onMeasureChild(parent, content, View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), 0,
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)));
        // The content is measured to the full 1000 px, not 1000 minus the bar's 200.
        assertEquals(1000, content.getMeasuredHeight());
        behavior.onLayoutChild(parent, content, View.LAYOUT_DIRECTION_LTR);
        // Layout places the content directly below the 200 px bar.
        assertEquals(200, content.getTop());
        behavior.maxOverlap = 100;
        assertEquals(100, behavior.getOverlapPixels(bar));
        barBehavior.setTopAndBottomOffset(-100);
        // With the bar offset by -100, half its 200 px height, the overlap is 50, half of
        // maxOverlap.
        assertEquals(50, behavior.getOverlapPixels(bar));
    }

    @Test
    public void preDrawActionRunsOnce() {
        View view = new View(activity);
        int[] runs = new int[1];
        // The action runs on the first pre-draw only; the second dispatch does not repeat it.
        DrawOnceListener.runOnNextPreDraw(view, () -> runs[0]++);
        view.getViewTreeObserver().dispatchOnPreDraw();
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(1, runs[0]);
        try {
            // A null view is rejected with a NullPointerException whose message names the view.
            DrawOnceListener.runOnNextPreDraw(null, () -> runs[0]++);
        } catch (NullPointerException expected) {
            assertEquals("view == null", expected.getMessage());
        }
    }

    @Test
    public void pagerDataChangeRebuildsTheTabs() {
        ViewPager2 pager = new ViewPager2(activity);
        TabLayout tabs = new TabLayout(activity);
        int[] count = {3};
        RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int type) {
                View page = new FrameLayout(p.getContext());
                page.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new ItemViewHolder(page);
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() {
                return count[0];
            }
        };
        pager.setAdapter(adapter);
        // The configurator sets each tab's text from its position.
        TabMediator mediator = new TabMediator(tabs, pager, (tab, position) -> tab.setText("page" + position));
        adapter.registerAdapterDataObserver(new PagerDataObserver(mediator, 1));
        count[0] = 5;
        // After the item count goes from 3 to 5 and the adapter notifies, the tabs are rebuilt to
        // five, each with the configurator's text.
        adapter.notifyDataSetChanged();
        assertEquals(5, tabs.getTabCount());
        assertEquals("page4", tabs.getTabAt(4).getText());
    }

    @Test
    public void chipVirtualViewsTakeFocusAndClicks() {
        Chip chip = new Chip(activity);
        chip.setFocusableInTouchMode(true);
        activity.setContentView(chip);
        boolean[] closed = new boolean[1];
        chip.setOnCloseIconClickListener(v -> closed[0] = true);
        // The helper tracks the keyboard-focused virtual id, and the provider built on it handles
        // actions by virtual id.
        ChipAccessibilityHelper helper = new ChipAccessibilityHelper(chip);
        ChipExploreHelper provider = new ChipExploreHelper(helper);
        assertTrue(provider.performAction(0, AccessibilityNodeInfo.ACTION_FOCUS, null));
        assertEquals(0, helper.keyboardFocusedId);
        // Argument 1 is AccessibilityNodeInfo.FOCUS_INPUT. The node found for it reports itself
        // focused.
        assertTrue(provider.findFocus(1).info.isFocused());
        assertTrue(provider.performAction(0, AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, null));
        // Clearing focus resets the id to Integer.MIN_VALUE, which the accessibility helper uses
        // to mean no virtual view.
        assertEquals(Integer.MIN_VALUE, helper.keyboardFocusedId);
        // A click on virtual id 1 reaches the close-icon listener. Id 2 handles no click, so it
        // returns false.
        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertTrue(closed[0]);
        assertFalse(provider.performAction(2, AccessibilityNodeInfo.ACTION_CLICK, null));
    }

    @Test
    public void lightBarsTakeTheAlternateColourAndDarkIcons() {
        View root = activity.getWindow().getDecorView();
        // The first flag is true, so the status bar takes the second colour of its pair and
        // light-status appearance. The second flag is false, so the navigation bar keeps the first
        // colour of its pair and no light appearance.
        new SystemBarsStyler().applySystemBarColors(new BarColors(Color.BLACK, Color.WHITE),
                new BarColors(Color.BLUE, Color.GRAY), activity.getWindow(), root, true, false);
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        assertEquals(Color.BLUE, activity.getWindow().getNavigationBarColor());
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(activity.getWindow(), root);
        assertTrue(controller.isAppearanceLightStatusBars());
        assertFalse(controller.isAppearanceLightNavigationBars());
    }

    @Test
    public void asyncFontAppliesOnlyWhilePending() {
        TextView view = new TextView(activity);
        TextViewFontState state = new TextViewFontState();
        // The callback holds the view only through a weak reference.
        FontRequestCallback callback = new FontRequestCallback(state, -1, 0, new WeakReference(view));
        // While no async font is pending, a retrieved typeface is ignored and the state stays
        // null.
        callback.onFontRetrieved(Typeface.MONOSPACE);
        assertNull(state.fontTypeface);
        state.asyncFontPending = true;
        // Once a font is pending, the typeface is stored in the state and applied to the view.
        callback.onFontRetrieved(Typeface.MONOSPACE);
        assertEquals(Typeface.MONOSPACE, state.fontTypeface);
        assertEquals(Typeface.MONOSPACE, view.getTypeface());
    }

    @Test
    public void downTouchWellOutsideThePanelClosesIt() {
        AppCompatDelegate delegate = new AppCompatDelegate();
        DialogContentLayout frame = new DialogContentLayout(delegate, new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat));
        ViewStateHolder panel = delegate.getPanel(0);
        panel.visible = true;
        panel.animationState = frame;
        new FrameLayout(activity).addView(frame);
        // The frame is 100 by 100 in its parent, and the visible panel points back at it.
        frame.layout(0, 0, 100, 100);
        // A down 4 px past the right edge is tolerated, and a move well outside is not intercepted
        // either.
        assertFalse(frame.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 104, 50, 0)));
        assertFalse(frame.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 50, 0)));
        assertTrue(panel.visible);
        // A down 6 px past the edge is intercepted. It hides the panel and detaches the frame from
        // its parent.
        assertTrue(frame.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 106, 50, 0)));
        assertFalse(panel.visible);
        assertNull(frame.getParent());
    }
}
