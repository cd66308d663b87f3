/*
 * Hosts a WebView that loads the page URL given in the intent. It adds back, forward, reload and
 * share buttons, pull-to-refresh, and dark rendering that follows the system night mode. Unless
 * the user is ad-free, it also loads an ad and starts an asynchronous PitcherStore request. Each
 * onCreate raises StartCnt in PermanentPref, and the overridden finish uses it to choose a rating
 * dialog, a review request or a review prompt. destroyWebView is the step that actually ends the
 * activity.
 */
package jp.cynezo.npbdata.screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

import jp.cynezo.npbdata.R;
import unnamed.WebViewFeatures;
import unnamed.NetworkUtils;
import unnamed.ConfirmDialogBuilder;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import unnamed.RatingListener;
import unnamed.ReviewPrompt;
import unnamed.RatingFeedback;
import unnamed.WebViewerCallback;
import unnamed.NavClickListener;
import unnamed.DefaultTypes;
import unnamed.AdLoadListener;
import unnamed.WebSettingsBridge;
import unnamed.WebChromeClientImpl;
import unnamed.DialogBuilder;
import unnamed.WebViewClientImpl;
import unnamed.FeatureSupport;
import unnamed.PrefStore;
import unnamed.ThemeHelper;
import unnamed.ItemListener;
import com.five_corp.ad.FiveAd;
import unnamed.ServerCallback;
import unnamed.PitcherStore;
import unnamed.ErrorCallback;

public class WebViewer extends Activity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Weak self reference, used as the Context in finish and onCreate.
     */
    public final WeakReference<WebViewer> contextRef = new WeakReference<>(this);

    public WebView webView;

    public String className;
    public String pageTitle;
    public String pageUrl;
    /**
     * When true, onResume keeps the screen on. onPause and onDestroy clear the flag again.
     */
    public boolean keepScreenOn = false;

    /**
     * Taken from the ad_req extra. When it is true and the user is not ad-free, the review prompt
     * is preloaded.
     */
    public Boolean adRequested;
    public ProgressBar progressBar;
    public ImageView backButton;
    public ImageView forwardButton;
    public ImageView reloadButton;
    public ImageView shareButton;

    public final PrefStore permanentPrefs = new PrefStore("PermanentPref");
    public final ReviewPrompt reviewPrompt = new ReviewPrompt(this, 40);

    /**
     * Stops loading and clears the cache (disk included, since true is passed) and the history. It
     * then calls Activity.finish directly, skipping the overridden finish so the dialog logic does
     * not run again.
     */
    public final void destroyWebView() {
        webView.stopLoading();
        webView.clearCache(true);
        webView.clearHistory();
        super.finish();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // On key-down, Back walks the WebView history and consumes the event. With no history
        // left, or for other keys, default handling runs, which for Back reaches the overridden
        // finish.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Decides how the activity closes. The rating dialog wins when enough days have passed since
     * EvalTime and StartCnt plus one is a multiple of 15. Failing that, exactly 80 or 160 starts
     * show the review request; otherwise the review prompt is tried. Neither dialog branch closes
     * the activity here.
     */
    @Override
    public final void finish() {
        Context mContext = contextRef.get();
        int startCnt = permanentPrefs.getInt(this, 0, "StartCnt");
        final ItemListener ratingState = new ItemListener(mContext, 7);
        PrefStore evalPrefs = ratingState.prefStore;
        long evalTime = evalPrefs.getLong(mContext, "EvalTime", 0L);
        int totalStartCount = evalPrefs.getInt(mContext, 0, "StartCnt");
        // -1 means no rating has been stored.
        final float prevEvalPoint = evalPrefs.getFloat(mContext, "EvalPrePoint", -1f);

        // Waiting period in days: 14 with no stored rating, 60 after a rating of 3.5 or more, and
        // 365 after a lower one. It is a long, so the millisecond product below cannot overflow;
        // 365 days is 31,536,000,000 ms, beyond int range. Example: a StartCnt of 29 plus one
        // gives 30, a multiple of 15.
        long threshold = 14;
        if (prevEvalPoint >= 3.5) {
            threshold = 60;
        } else if (prevEvalPoint >= 0) {
            threshold = 365;
        }

        // Rate app dialog
        if (System.currentTimeMillis() - evalTime > threshold * 1000 * 60 * 60 * 24
                && (totalStartCount + 1) % 15 == 0) {
            LayoutInflater li = LayoutInflater.from(mContext);
            View dv = li.inflate(R.layout.dialog_apprate, null);

            TextView title = dv.findViewById(R.id.title);
            title.setText(mContext.getString(R.string.apprate_feedback_title));

            RatingBar rb = dv.findViewById(R.id.ratingBar);
            // Rating changes go to a RatingListener built on the same ItemListener whose store
            // holds EvalTime and EvalPrePoint.
            rb.setOnRatingBarChangeListener(new RatingListener(ratingState));
            DialogBuilder dialogbuilder = new DialogBuilder(mContext);
            dialogbuilder.setView(dv);
            dialogbuilder.params.dismissListener = new RatingFeedback();
            dialogbuilder.create();
            Dialog dialog = dialogbuilder.create();
            dialog.show();
        } else if (startCnt == 80
                || startCnt == 160) {
            // The positive and negative buttons route to WebViewerCallback codes 0 and 1.
            final ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(this, 2);
            confirmDialogBuilder.setIconRes(R.drawable.ic_review_request);
            confirmDialogBuilder.setTitleRes(R.string.review_request_title);
            confirmDialogBuilder.positiveText = getString(R.string.review_request_positive);
            confirmDialogBuilder.positiveListener = new WebViewerCallback(this, 0);
            confirmDialogBuilder.negativeText = getString(R.string.review_request_negative);
            confirmDialogBuilder.negativeListener = new WebViewerCallback(this, 1);
            confirmDialogBuilder.show();
        } else if (reviewPrompt != null) {
            // A false result means the prompt displayed nothing, and the activity then closes at
            // once.
            if (!reviewPrompt.show(new WebViewerCallback(this, 2))) {
                destroyWebView();
            }
        } else {
            destroyWebView();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);

        super.onCreate(savedInstanceState);
        Context mContext = contextRef.get();

        // The theme was applied before super.onCreate. The no-title feature must be requested
        // before setContentView, because the framework rejects window features once content is
        // added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.web);

        // The title and class_name extras only feed the screen view event in onResume, which is
        // skipped when either is null.
        pageTitle = getIntent().getStringExtra("web_page_title");
        pageUrl = getIntent().getStringExtra("web_page_url");
        className = getIntent().getStringExtra("class_name");
        adRequested = getIntent().getBooleanExtra("ad_req", false);

        // The ad and the review prompt preload run only for users who are not ad-free.
        if (!NetworkUtils.isAdFree(mContext)) {
            FiveAdConfig adRequest = new FiveAdConfig("YOUR_AD_APP_ID");
            FiveAd.init(this, adRequest, true);
            FiveAdCustomLayout adView = new FiveAdCustomLayout(this, "YOUR_AD_SPOT_ID", 0);
            adView.setLoadListener(new AdLoadListener(WebViewer.this, adView));
            adView.loadAd();

            if (adRequested) {
                reviewPrompt.load();
            }
        }

        backButton = findViewById(R.id.backbutton);
        forwardButton = findViewById(R.id.forwardbutton);
        reloadButton = findViewById(R.id.reloadbutton);
        shareButton = findViewById(R.id.sharebutton);

        progressBar = findViewById(R.id.progressbar);

        backButton.setOnClickListener(new NavClickListener(this, 0));
        forwardButton.setOnClickListener(new NavClickListener(this, 1));
        reloadButton.setOnClickListener(new NavClickListener(this, 2));
        shareButton.setOnClickListener(new NavClickListener(this, 3));

        final SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swiperefresh);
        // Pull-to-refresh goes to WebViewerCallback code 3. The same layout is handed to the
        // WebView client below.
        swipeRefreshLayout.setOnRefreshListener(new WebViewerCallback(this, 3));

        webView = findViewById(R.id.webView);
        webView.setVerticalScrollbarOverlay(true);
        webView.setWebChromeClient(new WebChromeClientImpl(WebViewer.this));
        webView.setWebViewClient(new WebViewClientImpl(WebViewer.this, swipeRefreshLayout));
        webView.getSettings().setJavaScriptEnabled(true);
        // getDir creates the private localstorage directory when it is missing. Its path becomes
        // the WebView database path.
        String databasePath = getApplicationContext()
                .getDir("localstorage", Context.MODE_PRIVATE)
                .getPath();

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // StartCnt rises by one on each onCreate, and finish compares it with 80 and 160.
        permanentPrefs.putInt(this, permanentPrefs.getInt(this, 0, "StartCnt") + 1, "StartCnt");

        // Force dark goes through the framework when it supports it, else through the WebView provider
        if (DefaultTypes.isFeatureSupported("FORCE_DARK")) {
            // Only the night bits of uiMode are compared: night-no turns forced dark off and
            // night-yes turns it on. When neither the framework nor the WebView provider supports
            // the feature, unsupportedOperation is thrown out of onCreate.
            switch (getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_NO: {
                    WebSettings settings = webView.getSettings();
                    FeatureSupport forceDark = WebViewFeatures.FORCE_DARK;
                    if (forceDark.isSupportedByFramework()) {
                        settings.setForceDark(WebSettings.FORCE_DARK_OFF);
                    } else {
                        if (!forceDark.isSupportedByWebView()) {
                            throw WebViewFeatures.unsupportedOperation();
                        }
                        WebSettingsBridge.getAdapter(settings).setForceDark(WebSettings.FORCE_DARK_OFF);
                    }
                    break;
                }

                case Configuration.UI_MODE_NIGHT_YES: {
                    WebSettings settings = webView.getSettings();
                    FeatureSupport forceDark = WebViewFeatures.FORCE_DARK;
                    if (forceDark.isSupportedByFramework()) {
                        settings.setForceDark(WebSettings.FORCE_DARK_ON);
                    } else {
                        if (!forceDark.isSupportedByWebView()) {
                            throw WebViewFeatures.unsupportedOperation();
                        }
                        WebSettingsBridge.getAdapter(settings).setForceDark(WebSettings.FORCE_DARK_ON);
                    }
                    break;
                }

                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    // Mode unknown; leave the default.
                    break;
            }
        }

        // The strategy is set only through the provider adapter, with the same throw when the
        // provider lacks it.
        if (DefaultTypes.isFeatureSupported("FORCE_DARK_STRATEGY")) {
            WebSettings settings = webView.getSettings();
            if (!WebViewFeatures.FORCE_DARK_STRATEGY.isSupportedByWebView()) {
                throw WebViewFeatures.unsupportedOperation();
            }
            WebSettingsBridge.getAdapter(settings).applyForceDarkStrategy();
        }

        // Loaded after all the settings above, so they apply to the first page.
        webView.loadUrl(pageUrl);

        if (!NetworkUtils.isAdFree(mContext)) {
            // The time is recorded just before the asynchronous request, whose two callbacks get
            // codes 1 and 3.
            loadStartTime = System.currentTimeMillis();
            PitcherStore pitcherStore = new PitcherStore(this);
            pitcherStore.runAsync(new ServerCallback(this, 1), new ErrorCallback(this, 3));
        }
    }

    /**
     * Millisecond timestamp set in onCreate. It stays 0 for ad-free users.
     */
    public long loadStartTime;

    @Override
    public final void onPause() {
        super.onPause();
        webView.resumeTimers();
        // The keep-screen-on flag is dropped each time the screen leaves the foreground.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.resumeTimers();
        // The flag is re-added on each resume while keepScreenOn is true.
        if (keepScreenOn) {
            Window mWindow = this.getWindow();
            mWindow.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // A screen_view event is logged with the page title and class only when both extras were
        // present.
        if (className != null && pageTitle != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bd = new Bundle();
            bd.putString("article_title", pageTitle);
            bd.putString("screen_class", className);
            firebaseAnalytics.a.zzh("screen_view", bd);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
