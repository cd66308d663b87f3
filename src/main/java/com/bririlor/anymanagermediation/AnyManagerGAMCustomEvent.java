/*
 * Bridges the Google Mobile Ads mediation adapter interface to Ad Manager loads for banner,
 * interstitial, native and rewarded formats. Each load method first wraps the mediation
 * configuration and callback in a renderer for its format. It then reads a JSON string from the
 * "parameter" server parameter, taking the ad unit from its "adID" key and the logging switch from
 * "DBG". Finally it starts an Ad Manager request whose listener or callback is that renderer or a
 * wrapper around it. When no usable ad unit is found, the load fails at once with code 1 and no
 * request is sent. The version methods derive their numbers from fixed strings.
 */
package com.bririlor.anymanagermediation;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.List;

import org.json.JSONObject;

import unnamed.GAMCustomRewarded;
import unnamed.AppUtils;
import unnamed.RewardedLoadCallback;
import unnamed.GamBannerAdListener;
import unnamed.GAMInterstitialWrapper;
import unnamed.GamCustomInterstitial;
import unnamed.GamNativeAdLoadedListener;
import unnamed.GamNativeAdListener;
import unnamed.GamCustomNative;

@Keep
public class AnyManagerGAMCustomEvent extends Adapter {
    /**
     * Only initialize logs under this tag; each load method logs under its own format-specific
     * tag.
     */
    private String TAG = "AnyManagerGAMCustomEvent";

    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        // The dot is escaped because split takes a regex, where a bare dot matches any character;
        // "2.2.2" yields major 2, minor 2, micro 2.
        String versionString = "2.2.2";
        String[] versionSplit = versionString.split("\\.");
        return new VersionInfo(Integer.parseInt(versionSplit[0]), Integer.parseInt(versionSplit[1]), Integer.parseInt(versionSplit[2]));
    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        String versionString = "2.2.2" + ".0";
        String[] versionSplit = versionString.split("\\.");
        // With fewer than four parts the version is reported as 0.0.0.
        if (versionSplit.length >= 4) {
            int major = Integer.parseInt(versionSplit[0]);
            int minor = Integer.parseInt(versionSplit[1]);
            // Patch and build numbers are packed into the micro version.
            int micro = Integer.parseInt(versionSplit[2]) * 100
                    + Integer.parseInt(versionSplit[3]);
            return new VersionInfo(major, minor, micro);
        } else {
            return new VersionInfo(0, 0, 0);
        }
    }

    @Override
    public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback initializationCompleteCallback, @NonNull List<MediationConfiguration> list) {
        // The context and configuration list are not read, and success is reported immediately.
        // The failure callback is reached only if invoking the success callback itself throws.
        try {
            initializationCompleteCallback.onInitializationSucceeded();
            Log.d(TAG, "GAM SDK Initialized");
        } catch (Throwable t) {
            Log.e(TAG, "isInitialized callback failed");
            initializationCompleteCallback.onInitializationFailed("GAM SDK must be initialized before initializing Google Admob SDK");
        }
    }

    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        // The renderer is created first because parsing writes its logging flag, and the later
        // steps read the configuration and load callback back from it.
        GamBannerAdListener bannerAdRenderer = new GamBannerAdListener(mediationBannerAdConfiguration, mediationAdLoadCallback);
        // From here on, reads use the renderer's configuration rather than the argument.
        mediationBannerAdConfiguration = bannerAdRenderer.adConfiguration;
        // A missing key yields "", which makes the JSONObject constructor throw; the catch below
        // logs this and adId stays empty, so the load then fails as missing adId.
        String serverParameterString = mediationBannerAdConfiguration.getServerParameters().getString(
                "parameter", "");
        String adId = "";
        if (serverParameterString != null) {
            try {
                JSONObject jsonObj = new JSONObject(serverParameterString);
                // optString gives "" when adID is absent; for example, {"adID":"abc","DBG":"1"}
                // gives adId "abc" with logging enabled.
                adId = jsonObj.optString("adID", "");
                boolean loggingStatus = false;
                // DBG equal to "1" turns renderer logging on and any other value turns it off;
                // when DBG is absent the renderer keeps its own default.
                if (jsonObj.has("DBG")) {
                    loggingStatus = jsonObj.optString("DBG", "").equals("1");
                    if (loggingStatus) {
                        bannerAdRenderer.loggingEnabled = true;
                    } else {
                        bannerAdRenderer.loggingEnabled = false;
                    }
                }
            } catch (Throwable t) {
                Log.e("AnyManagerGAMCustomBanner",
                        "Could not parse malformed JSON: " + serverParameterString, t);
            }
        }
        MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
                mediationAdLoader = bannerAdRenderer.loadCallback;
        // An empty id, or the text "null" in any letter case, counts as missing and is reported
        // directly with error code 1 before any view is created.
        if ((adId == null) || adId.equalsIgnoreCase("null") || adId.length() == 0) {
            Log.e("AnyManagerGAMCustomBanner", "Missing adId.");
            mediationAdLoader.onFailure(new AdError(1, "Missing adId.", ""));
            return;
        }
        try {
            // The view is offered exactly the size requested by the mediation configuration, as a
            // one-element array.
            AdSize requestedAdSize = mediationBannerAdConfiguration.getAdSize();
            AdSize[] adSizeArr = new AdSize[1];
            adSizeArr[0] = requestedAdSize;
            bannerAdRenderer.adView = new AdManagerAdView(mediationBannerAdConfiguration.getContext());
            bannerAdRenderer.adView.setAdUnitId(adId);
            bannerAdRenderer.adView.setAdSizes(adSizeArr);
            // Because the renderer is the view's ad listener, load results and later ad events
            // reach the mediation callback through it.
            bannerAdRenderer.adView.setAdListener(bannerAdRenderer);
            AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
            bannerAdRenderer.adView.loadAd(request);
        } catch (Throwable t2) {
            AppUtils.notifyLoadFailure(1, "AdSize Error", "", mediationAdLoader);
        }
    }

    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        // Parsing and adId checks match loadBannerAd, but the missing-id failure goes through
        // AppUtils.notifyLoadFailure with the renderer's load callback.
        GamCustomInterstitial interstitialRenderer =
                new GamCustomInterstitial(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
        String serverParameterString = mediationInterstitialAdConfiguration.getServerParameters().getString(
                "parameter", "");
        String adId = "";
        if (serverParameterString != null) {
            try {
                JSONObject jsonObj = new JSONObject(serverParameterString);
                adId = jsonObj.optString("adID", "");
                boolean loggingStatus = false;
                if (jsonObj.has("DBG")) {
                    loggingStatus = jsonObj.optString("DBG", "").equals("1");
                    if (loggingStatus) {
                        interstitialRenderer.loggingEnabled = true;
                    } else {
                        interstitialRenderer.loggingEnabled = false;
                    }
                }
            } catch (Throwable t) {
                Log.e("AnyManagerGAMCustomInterstitial",
                        "Could not parse malformed JSON: " + serverParameterString, t);
            }
        }
        if ((adId == null) || adId.equalsIgnoreCase("null") || adId.length() == 0) {
            Log.e("AnyManagerGAMCustomInterstitial", "Missing adId.");
            AppUtils.notifyLoadFailure(1,
                    "Missing adId.",
                    "", interstitialRenderer.loadCallback);
            return;
        }
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        // The interstitial is loaded through the static load call, and GAMInterstitialWrapper
        // receives the result on the renderer's behalf.
        AdManagerInterstitialAd.load(
                mediationInterstitialAdConfiguration.getContext(), adId,
                        request, new GAMInterstitialWrapper(interstitialRenderer));
    }

    @Override
    public void loadNativeAd(@NonNull MediationNativeAdConfiguration mediationNativeAdConfiguration, @NonNull MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
        GamCustomNative nativeRenderer =
                new GamCustomNative(mediationNativeAdConfiguration, mediationAdLoadCallback);
        String serverParameterString = mediationNativeAdConfiguration.getServerParameters().getString(
                "parameter", "");
        String adId = "";
        if (serverParameterString != null) {
            try {
                JSONObject jsonObj = new JSONObject(serverParameterString);
                adId = jsonObj.optString("adID", "");
                boolean loggingStatus = false;
                if (jsonObj.has("DBG")) {
                    loggingStatus = jsonObj.optString("DBG", "").equals("1");
                    if (loggingStatus) {
                        nativeRenderer.loggingEnabled = true;
                    } else {
                        nativeRenderer.loggingEnabled = false;
                    }
                }
            } catch (Throwable t) {
                Log.e("AnyManagerGAMCustomNative",
                        "Could not parse malformed JSON: " + serverParameterString, t);
            }
        }
        if ((adId == null) || adId.equalsIgnoreCase("null") || adId.length() == 0) {
            Log.e("AnyManagerGAMCustomNative", "Missing adId.");
            AppUtils.notifyLoadFailure(1,
                    "Missing adId.",
                    "", nativeRenderer.loadCallback);
            return;
        }
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        // One AdLoader carries both the native-ad listener and the general ad listener, each bound
        // to the same renderer. It also forwards the native ad options from the mediation
        // configuration.
        new AdLoader.Builder(
                mediationNativeAdConfiguration.getContext(), adId
        ).forNativeAd(
                new GamNativeAdLoadedListener(nativeRenderer)
        ).withAdListener(
                new GamNativeAdListener(nativeRenderer, 2)
        ).withNativeAdOptions(
                mediationNativeAdConfiguration.getNativeAdOptions()
        ).build().loadAd(request);
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // Follows the interstitial flow, but loads through RewardedAd.load with a
        // RewardedLoadCallback bound to the renderer.
        GAMCustomRewarded rewardedRenderer =
                new GAMCustomRewarded(mediationRewardedAdConfiguration, mediationAdLoadCallback);
        String serverParameterString = mediationRewardedAdConfiguration.getServerParameters().getString(
                "parameter", "");
        String adId = "";
        if (serverParameterString != null) {
            try {
                JSONObject jsonObj = new JSONObject(serverParameterString);
                adId = jsonObj.optString("adID", "");
                boolean loggingStatus = false;
                if (jsonObj.has("DBG")) {
                    loggingStatus = jsonObj.optString("DBG", "").equals("1");
                    if (loggingStatus) {
                        rewardedRenderer.loggingEnabled = true;
                    } else {
                        rewardedRenderer.loggingEnabled = false;
                    }
                }
            } catch (Throwable t) {
                Log.e("AnyManagerGAMCustomRewarded",
                        "Could not parse malformed JSON: " + serverParameterString, t);
            }
        }
        if ((adId == null) || adId.equalsIgnoreCase("null") || adId.length() == 0) {
            Log.e("AnyManagerGAMCustomRewarded", "Missing adId.");
            AppUtils.notifyLoadFailure(1,
                    "Missing adId.",
                    "", rewardedRenderer.loadCallback);
            return;
        }
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        RewardedAd.load(
                mediationRewardedAdConfiguration.getContext(), adId,
                request, new RewardedLoadCallback(rewardedRenderer, 2));
    }
}
