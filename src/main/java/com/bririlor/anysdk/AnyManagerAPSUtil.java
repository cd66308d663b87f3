/*
 * Static helpers that call into the APS SDK through a.d or ApsBundleFactory. Every method except
 * getAPSAdMobCustomEventClass catches any Throwable and logs "Amazon SDK not found". Catching
 * Throwable rather than Exception also covers linkage errors such as NoClassDefFoundError, which
 * the runtime raises when a referenced class is absent. On that failure path the bundle builders
 * return a new empty Bundle instead of null. Overloads without a metadata map pass null for it,
 * and the interstitial builders differ only in the trailing boolean, false for the plain form and
 * true for video.
 */
package com.bririlor.anysdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Keep;

import com.amazon.admob_adapter.APSAdMobCustomEvent;
import com.amazon.device.ads.a;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

import java.util.Map;

import unnamed.ApsBundleFactory;

@Keep
public class AnyManagerAPSUtil {

    /**
     * APS SDKの初期化処理を呼び出します。
     *
     * @param activity 初期化に使用するアクティビティーです。
     * @param applicationKey Amazon が提供するアプリケーションキーです。
     */
    public static void initialize(final Activity activity, String applicationKey){
        try {
            // Linkage errors are absorbed here too, so a missing SDK produces only a log line and
            // initialize returns normally.
            a.d(applicationKey, activity);
        } catch (Throwable t) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
        }
    }


    /**
     * AdMob メソッド loadBanner のためのリクエストに追加する補助情報として使われるバンドルを作成します。
     * @param bannerAdSlotUUID バナースロットの UUID です。
     * @param width 広告の幅です。
     * @param height 広告の高さです。
     * @return バンドル
     */
    public static Bundle createAdMobBannerRequestBundle(String bannerAdSlotUUID
            , int width, int height){
        try {
            return ApsBundleFactory.createBannerBundle(bannerAdSlotUUID, width, height, null);
        } catch (Throwable t ) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
        }
        // Reached only when the factory call throws; the empty Bundle carries no extras.
        return new Bundle();
    }


    /**
     * AdMob メソッド loadInterstitial のためのリクエストに追加する補助情報として使われるバンドルを作成します。
     * @param interstitialAdSlotUUID インタースティシャルスロットの UUID です。
     * @return バンドル
     */
    public static Bundle createAdMobInterstitialRequestBundle(String interstitialAdSlotUUID){
        try {
            return ApsBundleFactory.createInterstitialBundle(interstitialAdSlotUUID, null, false);
        } catch (Throwable t ) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
        }
        return new Bundle();
    }

    /**
     * 動画インタースティシャル用に、AdMob メソッド loadInterstitial のためのリクエストに追加する補助情報として使われるバンドルを作成します。
     * @param interstitialAdSlotUUID インタースティシャルスロットの UUID です。
     * @return バンドル
     */
    public static Bundle createAdMobInterstitialVideoRequestBundle(String interstitialAdSlotUUID){
        try {
            return ApsBundleFactory.createInterstitialBundle(interstitialAdSlotUUID, null, true);
        } catch (Throwable t ) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
        }
        return new Bundle();
    }

    /**
     * AdMob のカスタムイベントクラスを返します。
     *
     * @return APS の AdMob カスタムイベントクラス
     */
    public static Class<? extends MediationExtrasReceiver> getAPSAdMobCustomEventClass(){

        // Unlike the other helpers, this has no try/catch, so an error resolving the adapter class
        // propagates to the caller.
        return APSAdMobCustomEvent.class;
    }

    /**
     * Same as the three-argument banner overload, but forwards the caller's metadata map instead
     * of null.
     */
    public static Bundle createAdMobBannerRequestBundle(String bannerAdSlotUUID
            , int width, int height,  Map<String, String> metaDataMap){
        try {
            return ApsBundleFactory.createBannerBundle(bannerAdSlotUUID, width, height, metaDataMap);
        } catch (Throwable t ) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
        }
        return new Bundle();
    }

    /**
     * AdMob メソッド loadInterstitial のためのリクエストに追加する補助情報として使われるバンドルを作成します。
     * @param interstitialAdSlotUUID インタースティシャルスロットの UUID です。
     * @return バンドル
     */
    public static Bundle createAdMobInterstitialRequestBundle(String interstitialAdSlotUUID
            , Map<String, String> metaDataMap){
        try {
            return ApsBundleFactory.createInterstitialBundle(interstitialAdSlotUUID, metaDataMap, false);
        } catch (Throwable t ) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
        }
        return new Bundle();
    }

    /**
     * Video variant that forwards the metadata map and passes true as the factory's final flag.
     */
    public static Bundle createAdMobInterstitialVideoRequestBundle(String interstitialAdSlotUUID
            , Map<String, String> metaDataMap){
        try {
            return ApsBundleFactory.createInterstitialBundle(interstitialAdSlotUUID, metaDataMap, true);
        } catch (Throwable t ) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
        }
        return new Bundle();
    }

    /**
     * Size-less banner overload; the factory's two-argument form receives the slot UUID and a null
     * metadata map.
     */
    public static Bundle createAdMobBannerRequestBundle(String bannerAdSlotUUID) {
        try {
            return ApsBundleFactory.createBannerBundle(bannerAdSlotUUID, null);
        } catch (Throwable t ) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
        }
        return new Bundle();
    }

    /**
     * Size-less banner overload that forwards a caller-supplied metadata map.
     */
    public static Bundle createAdMobBannerRequestBundle(String bannerAdSlotUUID
            , Map<String, String> metaDataMap) {
        try {
            return ApsBundleFactory.createBannerBundle(bannerAdSlotUUID, metaDataMap);
        } catch (Throwable t ) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
        }
        return new Bundle();
    }
}
