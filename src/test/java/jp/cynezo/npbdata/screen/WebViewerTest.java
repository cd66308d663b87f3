/*
 * Opens the web viewer with a page URL extra and checks that it loads that page and counts each
 * opening in StartCnt. It also checks that its back, reload, share and pull-to-refresh controls
 * reach the WebView shadow. Closing depends on the stored count: a fresh count finishes at once.
 * At the 14th and 80th openings a rating or review prompt appears first, and the screen finishes
 * only after that prompt is dismissed.
 */
package jp.cynezo.npbdata.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import unnamed.PrefStore;

/** The in-app web viewer: the page, its buttons, pull to refresh, and what closing it shows. */
@RunWith(RobolectricTestRunner.class)
public class WebViewerTest {
    private static final String URL = "https://example.com/news/1";
    private final PrefStore prefs = new PrefStore("PermanentPref");

    @Before
    public void setUp() {
        TestSupport.mkFiles();
    }

    private static WebViewer open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewer.class).putExtra("web_page_url", URL);
        return Robolectric.buildActivity(WebViewer.class, intent).setup().get();
    }

    @Test
    public void loadsThePageAndItsButtonsWork() throws Exception {
        WebViewer viewer = open();
        ShadowWebView web = shadowOf(viewer.webView);
        assertEquals(URL, web.getLastLoadedUrl());
        // The opening itself raised StartCnt from 0 to 1.
        assertEquals(1, prefs.getInt(viewer, 0, "StartCnt"));

        // goBack is only reached when the page reports it can go back, so the shadow is told it
        // can.
        web.setCanGoBack(true);
        viewer.findViewById(R.id.backbutton).performClick();
        assertEquals(1, web.getGoBackInvocations());
        viewer.findViewById(R.id.reloadbutton).performClick();
        // SwipeRefreshLayout has no public call that fires its listener, so the private mListener
        // field is read and the viewer's listener is invoked directly.
        java.lang.reflect.Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(viewer.findViewById(R.id.swiperefresh))).onRefresh();
        // One reload comes from the button and one from the pull.
        assertEquals(2, web.getReloadInvocations());
        viewer.findViewById(R.id.sharebutton).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        // The share button starts a chooser, and the page URL is the text of the send intent
        // wrapped inside it.
        assertEquals(URL, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // The banner is added later, so the test waits for it to appear in its container.
        TestSupport.await(() -> ((ViewGroup) viewer.findViewById(R.id.web_ad_view)).getChildCount() == 1);
    }

    @Test
    public void closingWithoutPromptFinishes() {
        WebViewer viewer = open();
        viewer.finish();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void fourteenthOpeningAsksForARating() throws Exception {
        // Stored as 13, the opening below raises it to 14, the count that brings the rating
        // prompt.
        prefs.putInt(RuntimeEnvironment.getApplication(), 13, "StartCnt");
        WebViewer viewer = open();
        viewer.finish();
        // finish() is held back while the prompt is up.
        assertFalse(viewer.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar));
        ShadowDialog.getLatestDialog().dismiss();
        // Finishing follows the dismissal later, so it is awaited.
        TestSupport.await(viewer::isFinishing);
    }

    @Test
    public void eightiethOpeningAsksForAReviewAndLaterCloses() throws Exception {
        // Same pattern at 79, so this opening is the 80th and brings the review request.
        prefs.putInt(RuntimeEnvironment.getApplication(), 79, "StartCnt");
        WebViewer viewer = open();
        viewer.finish();
        assertFalse(viewer.isFinishing());
        assertEquals(viewer.getString(R.string.review_request_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.await(viewer::isFinishing);
    }
}
