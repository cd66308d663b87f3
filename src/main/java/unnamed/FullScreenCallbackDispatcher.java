/*
 * Forwards the Google Mobile Ads full-screen lifecycle callbacks (shown, impression, clicked,
 * dismissed, failed to show) to several kinds of ad wrapper through one class. The target and type
 * integer given to the constructor fix which cast each callback applies to target, and so which
 * listener receives the event, for the life of the object. Types 0 to 3 reach a custom
 * interstitial or rewarded object, log when its loggingEnabled flag is set and call its adCallback
 * inside try/catch. Types 4, 5, 6 and every other value go straight to the holder's handler. The
 * only state that changes between callbacks lives in the targets, such as the rewarded loadedAd
 * field cleared on dismiss or failed show.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Forwards full-screen ad callbacks to the wrapped target; {@code type} selects which kind of target it is.
 */
public final class FullScreenCallbackDispatcher extends FullScreenContentCallback {

    /**
     * Held as Object because the concrete class depends on type: AdMobInterstitialWrapper for 0,
     * RewardedLoadCallback for 1 and 3, GAMInterstitialWrapper for 2, FullScreenHolderA for 4,
     * FullScreenHolderB for 5, ScarRewardedAdAdapter for 6 and FullScreenHolderD for anything
     * else. It is only cast when a callback arrives, so a mismatched pairing shows up then as a
     * ClassCastException, not at construction.
     */
    public final Object target;
    /**
     * Selector read by the switch in every callback. There is no range check, so any value outside
     * 0 to 6, negatives included, falls into the default branch and treats target as
     * FullScreenHolderD.
     */
    public final int type;

    /**
     * No validation happens here; the caller must pass a target whose class matches type per the
     * mapping on the target field. A null target only fails later, when a callback dereferences
     * it.
     */
    public FullScreenCallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {
        // Each callback reads type and casts target afresh; nothing is cached between calls, so
        // the same dispatcher can serve every event of one ad.
        switch (this.type) {
            // super.onAdClicked runs before the cast, so it still runs even if the wrapper's
            // parent is not an AdMobCustomInterstitial and the cast then throws.
            case 0: {
                super.onAdClicked();
                AdMobCustomInterstitial adMobCustomInterstitial = (AdMobCustomInterstitial) ((AdMobInterstitialWrapper) this.target).parent;
                if (adMobCustomInterstitial.loggingEnabled) {
                    Log.i("AnyManagerAdMobCustomInterstitial", "onAdClicked");
                }

                // The try/catch keeps an exception thrown by adCallback from propagating back into
                // the ads SDK that invoked this callback. In this method the failure is logged
                // only when loggingEnabled is set.
                try {
                    adMobCustomInterstitial.adCallback.reportAdClicked();
                } catch (Throwable throwable) {
                    if (adMobCustomInterstitial.loggingEnabled) {
                        Log.e("AnyManagerAdMobCustomInterstitial", "onAdClicked GAM listener failed", throwable);
                    }
                }
            }
            break;
            // Rewarded cases 1 and 3 do not call super, unlike every other branch.
            // RewardedLoadCallback's target field is cast to the rewarded class, so the same
            // wrapper class carries both AdMobCustomRewarded and GAMCustomRewarded objects.
            case 1: {
                AdMobCustomRewarded adMobCustomRewarded = (AdMobCustomRewarded) ((RewardedLoadCallback) this.target).target;
                if (adMobCustomRewarded.loggingEnabled) {
                    Log.i("AnyManagerAdMobCustomRewarded", "Ad was clicked.");
                }

                try {
                    adMobCustomRewarded.adCallback.reportAdClicked();
                } catch (Throwable throwable) {
                    if (adMobCustomRewarded.loggingEnabled) {
                        Log.e("AnyManagerAdMobCustomRewarded", "onAdClicked GAM listener failed", throwable);
                    }
                }

            }
            break;
            // Same flow as type 0, but the GamCustomInterstitial is read from the wrapper's
            // interstitial field without a cast.
            case 2: {
                super.onAdClicked();
                GamCustomInterstitial gamCustomInterstitial = ((GAMInterstitialWrapper) this.target).interstitial;
                if (gamCustomInterstitial.loggingEnabled) {
                    Log.i("AnyManagerGAMCustomInterstitial", "onAdClicked");
                }

                try {
                    gamCustomInterstitial.adCallback.reportAdClicked();
                } catch (Throwable throwable) {
                    if (gamCustomInterstitial.loggingEnabled) {
                        Log.e("AnyManagerGAMCustomInterstitial", "onAdClicked AdMob listener failed", throwable);
                    }
                }
            }
            break;
            case 3: {
                GAMCustomRewarded gamCustomRewarded = (GAMCustomRewarded) ((RewardedLoadCallback) this.target).target;
                if (gamCustomRewarded.loggingEnabled) {
                    Log.i("AnyManagerGAMCustomRewarded", "Ad was clicked.");
                }

                try {
                    gamCustomRewarded.adCallback.reportAdClicked();
                } catch (Throwable throwable) {
                    if (gamCustomRewarded.loggingEnabled) {
                        Log.e("AnyManagerGAMCustomRewarded", "onAdClicked AdMob listener failed", throwable);
                    }
                }
            }
            break;
            // Types 4, 5, 6 and default have no logging and no exception guard, so anything thrown
            // by handler.onAdClicked propagates to the SDK caller.
            case 4:
                super.onAdClicked();
                ((FullScreenHolderA) this.target).handler.onAdClicked();
                break;
            case 5:
                super.onAdClicked();
                ((FullScreenHolderB) this.target).handler.onAdClicked();
                break;
            case 6:
                super.onAdClicked();
                ((ScarRewardedAdAdapter) this.target).handler.onAdClicked();
                break;
            // Reached by every type value not matched above, including negative ones.
            default:
                super.onAdClicked();
                ((FullScreenHolderD) this.target).handler.onAdClicked();
        }
    }

    /**
     * Maps a dismissal onto onAdClosed for every type: the custom listener's for types 0 to 3 and
     * the holder handler's for the rest.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                AdMobCustomInterstitial adMobCustomInterstitial = (AdMobCustomInterstitial) ((AdMobInterstitialWrapper) this.target).parent;
                if (adMobCustomInterstitial.loggingEnabled) {
                    Log.i("AnyManagerAdMobCustomInterstitial", "onAdDismissedFullScreenContent");
                }

                // Unlike onAdClicked, a listener failure in the interstitial cases is logged at
                // error level even when loggingEnabled is false.
                try {
                    adMobCustomInterstitial.adCallback.onAdClosed();
                } catch (Throwable throwable) {
                    Log.e("AnyManagerAdMobCustomInterstitial", "onAdDismissedFullScreenContent GAM listener failed", throwable);
                }
            }
            break;
            case 1: {
                AdMobCustomRewarded adMobCustomRewarded = (AdMobCustomRewarded) ((RewardedLoadCallback) this.target).target;
                if (adMobCustomRewarded.loggingEnabled) {
                    Log.i("AnyManagerAdMobCustomRewarded", "Ad dismissed fullscreen content.");
                }
                // loadedAd is cleared before the listener hears of the close. Because the
                // assignment comes first, the field is already null even if onAdClosed throws.
                try {
                    adMobCustomRewarded.loadedAd = null;
                    adMobCustomRewarded.adCallback.onAdClosed();
                } catch (Throwable throwable) {
                    if (adMobCustomRewarded.loggingEnabled) {
                        Log.e("AnyManagerAdMobCustomRewarded", "onAdDismissedFullScreenContent GAM listener failed", throwable);
                    }
                }

            }
            break;
            case 2: {
                super.onAdDismissedFullScreenContent();
                GamCustomInterstitial gamCustomInterstitial = ((GAMInterstitialWrapper) this.target).interstitial;
                if (gamCustomInterstitial.loggingEnabled) {
                    Log.i("AnyManagerGAMCustomInterstitial", "onAdDismissedFullScreenContent");
                }

                try {
                    gamCustomInterstitial.adCallback.onAdClosed();
                } catch (Throwable throwable) {
                    Log.e("AnyManagerGAMCustomInterstitial", "onAdDismissedFullScreenContent AdMob listener failed", throwable);
                }
            }
            break;
            case 3: {
                GAMCustomRewarded gamCustomRewarded = (GAMCustomRewarded) ((RewardedLoadCallback) this.target).target;
                if (gamCustomRewarded.loggingEnabled) {
                    Log.i("AnyManagerGAMCustomRewarded", "Ad dismissed fullscreen content.");
                }

                // Same ordering as type 1: the GAMCustomRewarded loadedAd is nulled before
                // onAdClosed runs.
                try {
                    gamCustomRewarded.loadedAd = null;
                    gamCustomRewarded.adCallback.onAdClosed();
                } catch (Throwable throwable) {
                    if (gamCustomRewarded.loggingEnabled) {
                        Log.e("AnyManagerGAMCustomRewarded", "onAdDismissedFullScreenContent AdMob listener failed", throwable);
                    }
                }
            }
            break;
            case 4:
                super.onAdDismissedFullScreenContent();
                ((FullScreenHolderA) this.target).handler.onAdClosed();
                break;
            case 5:
                super.onAdDismissedFullScreenContent();
                ((FullScreenHolderB) this.target).handler.onAdClosed();
                break;
            case 6:
                super.onAdDismissedFullScreenContent();
                ((ScarRewardedAdAdapter) this.target).handler.onAdClosed();
                break;
            default:
                super.onAdDismissedFullScreenContent();
                ((FullScreenHolderD) this.target).handler.onAdClosed();

        }
    }

    /**
     * The custom listeners of types 0 to 3 receive the AdError object itself, while the holder
     * handlers receive two values, getCode() and toString(). Example: an error whose getCode()
     * returns 1 reaches a FullScreenHolderA handler as onAdFailedToShow(1, adError.toString()).
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            case 0: {
                super.onAdFailedToShowFullScreenContent(adError);
                AdMobCustomInterstitial adMobCustomInterstitial = (AdMobCustomInterstitial) ((AdMobInterstitialWrapper) this.target).parent;
                if (adMobCustomInterstitial.loggingEnabled) {
                    Log.i("AnyManagerAdMobCustomInterstitial", "onAdFailedToShow with error: " + adError);
                }

                try {
                    adMobCustomInterstitial.adCallback.onAdFailedToShow(adError);
                } catch (Throwable throwable) {
                    Log.e("AnyManagerAdMobCustomInterstitial", "onAdFailedToShowFullScreenContent GAM listener failed", throwable);
                }
            }
            break;
            case 1: {
                AdMobCustomRewarded adMobCustomRewarded = (AdMobCustomRewarded) ((RewardedLoadCallback) this.target).target;
                // Rewarded types log this event at error level when logging is on, whereas the
                // interstitial types log it at info level.
                if (adMobCustomRewarded.loggingEnabled) {
                    Log.e("AnyManagerAdMobCustomRewarded", "Ad failed to show fullscreen content with error: " + adError);
                }
                try {
                    // A failed show also drops loadedAd, leaving the rewarded object in the same
                    // state as after a dismissal.
                    adMobCustomRewarded.loadedAd = null;
                    adMobCustomRewarded.adCallback.onAdFailedToShow(adError);
                } catch (Throwable throwable) {
                    if (adMobCustomRewarded.loggingEnabled) {
                        Log.e("AnyManagerAdMobCustomRewarded", "onAdFailedToShowFullScreenContent GAM listener failed", throwable);
                    }
                }
            }
            break;
            case 2: {
                super.onAdFailedToShowFullScreenContent(adError);
                GamCustomInterstitial gamCustomInterstitial = ((GAMInterstitialWrapper) this.target).interstitial;
                if (gamCustomInterstitial.loggingEnabled) {
                    Log.i("AnyManagerGAMCustomInterstitial", "onAdFailedToShow with error: " + adError);
                }

                try {
                    gamCustomInterstitial.adCallback.onAdFailedToShow(adError);
                } catch (Throwable throwable) {
                    Log.e("AnyManagerGAMCustomInterstitial", "onAdFailedToShowFullScreenContent AdMob listener failed", throwable);
                }
            }
            break;
            case 3: {
                GAMCustomRewarded gamCustomRewarded = (GAMCustomRewarded) ((RewardedLoadCallback) this.target).target;
                if (gamCustomRewarded.loggingEnabled) {
                    Log.e("AnyManagerGAMCustomRewarded", "Ad failed to show fullscreen content with error: " + adError);
                }

                try {
                    gamCustomRewarded.loadedAd = null;
                    gamCustomRewarded.adCallback.onAdFailedToShow(adError);
                } catch (Throwable throwable) {
                    if (gamCustomRewarded.loggingEnabled) {
                        Log.e("AnyManagerGAMCustomRewarded", "onAdFailedToShowFullScreenContent AdMob listener failed", throwable);
                    }
                }
            }
            break;
            // adError is dereferenced here for its code and text, so a null error throws a
            // NullPointerException on the holder paths. Types 0 to 3 only concatenate it into a
            // log string or pass it along.
            case 4:
                super.onAdFailedToShowFullScreenContent(adError);
                ((FullScreenHolderA) this.target).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 5:
                super.onAdFailedToShowFullScreenContent(adError);
                ((FullScreenHolderB) this.target).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 6:
                super.onAdFailedToShowFullScreenContent(adError);
                ((ScarRewardedAdAdapter) this.target).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            // Any unmatched type hands the code and text to FullScreenHolderD's handler, the same
            // as the other holder types.
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                ((FullScreenHolderD) this.target).handler.onAdFailedToShow(adError.getCode(), adError.toString());
        }
    }

    /**
     * Turns the SDK impression into reportAdImpression for types 0 to 3 and handler.onAdImpression
     * for the rest.
     */
    @Override
    public final void onAdImpression() {
        switch (this.type) {
            case 0: {
                super.onAdImpression();
                AdMobCustomInterstitial adMobCustomInterstitial = (AdMobCustomInterstitial) ((AdMobInterstitialWrapper) this.target).parent;
                if (adMobCustomInterstitial.loggingEnabled) {
                    Log.i("AnyManagerAdMobCustomInterstitial", "onAdImpression");
                }

                try {
                    adMobCustomInterstitial.adCallback.reportAdImpression();
                } catch (Throwable throwable) {
                    Log.e("AnyManagerAdMobCustomInterstitial", "onAdImpression GAM listener failed", throwable);
                }
            }
            break;
            case 1: {
                // This is one of two places that call reportAdImpression for a rewarded target;
                // onAdShowedFullScreenContent also calls it, and no flag here records which one
                // ran.
                AdMobCustomRewarded adMobCustomRewarded = (AdMobCustomRewarded) ((RewardedLoadCallback) this.target).target;
                if (adMobCustomRewarded.loggingEnabled) {
                    Log.i("AnyManagerAdMobCustomRewarded", "Ad recorded an impression.");
                }

                try {
                    adMobCustomRewarded.adCallback.reportAdImpression();
                } catch (Throwable throwable) {
                    if (adMobCustomRewarded.loggingEnabled) {
                        Log.e("AnyManagerAdMobCustomRewarded", "onAdImpression GAM listener failed", throwable);
                    }
                }
            }
            break;
            case 2: {
                super.onAdImpression();
                GamCustomInterstitial gamCustomInterstitial = ((GAMInterstitialWrapper) this.target).interstitial;
                if (gamCustomInterstitial.loggingEnabled) {
                    Log.i("AnyManagerGAMCustomInterstitial", "onAdImpression");
                }

                try {
                    gamCustomInterstitial.adCallback.reportAdImpression();
                } catch (Throwable throwable) {
                    Log.e("AnyManagerGAMCustomInterstitial", "onAdImpression AdMob listener failed", throwable);
                }
            }
            break;
            case 3: {
                GAMCustomRewarded gamCustomRewarded = (GAMCustomRewarded) ((RewardedLoadCallback) this.target).target;
                if (gamCustomRewarded.loggingEnabled) {
                    Log.i("AnyManagerGAMCustomRewarded", "Ad recorded an impression.");
                }

                try {
                    gamCustomRewarded.adCallback.reportAdImpression();
                } catch (Throwable throwable) {
                    if (gamCustomRewarded.loggingEnabled) {
                        Log.e("AnyManagerGAMCustomRewarded", "onAdImpression AdMob listener failed", throwable);
                    }
                }
            }
            break;
            case 4:
                // Holder types forward the impression with no logging and no try/catch.
                super.onAdImpression();
                ((FullScreenHolderA) this.target).handler.onAdImpression();
                break;
            case 5:
                super.onAdImpression();
                ((FullScreenHolderB) this.target).handler.onAdImpression();
                break;
            case 6:
                super.onAdImpression();
                ((ScarRewardedAdAdapter) this.target).handler.onAdImpression();
                break;
            default:
                super.onAdImpression();
                ((FullScreenHolderD) this.target).handler.onAdImpression();
        }

    }

    /**
     * Reports the ad as opened. Interstitial and holder types make one listener call; the rewarded
     * types make three.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0: {
                super.onAdShowedFullScreenContent();
                AdMobCustomInterstitial adMobCustomInterstitial = (AdMobCustomInterstitial) ((AdMobInterstitialWrapper) this.target).parent;
                if (adMobCustomInterstitial.loggingEnabled) {
                    Log.i("AnyManagerAdMobCustomInterstitial", "onAdShowedFullScreenContent");
                }

                try {
                    adMobCustomInterstitial.adCallback.onAdOpened();
                } catch (Throwable throwable) {
                    Log.e("AnyManagerAdMobCustomInterstitial", "onAdShowedFullScreenContent GAM listener failed", throwable);
                }
            }
            break;
            case 1: {
                AdMobCustomRewarded adMobCustomRewarded = (AdMobCustomRewarded) ((RewardedLoadCallback) this.target).target;
                if (adMobCustomRewarded.loggingEnabled) {
                    Log.i("AnyManagerAdMobCustomRewarded", "Ad shown fullscreen content.");
                }
                // onAdOpened, onVideoStart and reportAdImpression each sit in their own try block,
                // so an exception from one is logged and the next still runs. With a single block,
                // a throwing onAdOpened would stop the video start and impression reports.
                try {
                    adMobCustomRewarded.adCallback.onAdOpened();
                } catch (Throwable throwable) {
                    if (adMobCustomRewarded.loggingEnabled) {
                        Log.e("AnyManagerAdMobCustomRewarded", "onAdOpened GAM listener failed", throwable);
                    }
                }
                try {
                    adMobCustomRewarded.adCallback.onVideoStart();
                } catch (Throwable throwable) {
                    if (adMobCustomRewarded.loggingEnabled) {
                        Log.e("AnyManagerAdMobCustomRewarded", "onVideoStart GAM listener failed", throwable);
                    }
                }

                try {
                    adMobCustomRewarded.adCallback.reportAdImpression();
                } catch (Throwable throwable) {
                    if (adMobCustomRewarded.loggingEnabled) {
                        Log.e("AnyManagerAdMobCustomRewarded", "reportAdImpression GAM listener failed", throwable);
                    }
                }
            }
            break;
            case 2: {
                super.onAdShowedFullScreenContent();
                GamCustomInterstitial gamCustomInterstitial = ((GAMInterstitialWrapper) this.target).interstitial;
                if (gamCustomInterstitial.loggingEnabled) {
                    Log.i("AnyManagerGAMCustomInterstitial", "onAdShowedFullScreenContent");
                }

                try {
                    gamCustomInterstitial.adCallback.onAdOpened();
                } catch (Throwable throwable) {
                    Log.e("AnyManagerGAMCustomInterstitial", "onAdShowedFullScreenContent AdMob listener failed", throwable);
                }
            }
            break;
            case 3: {
                GAMCustomRewarded gamCustomRewarded = (GAMCustomRewarded) ((RewardedLoadCallback) this.target).target;
                if (gamCustomRewarded.loggingEnabled) {
                    Log.i("AnyManagerGAMCustomRewarded", "Ad showed fullscreen content.");
                }

                try {
                    gamCustomRewarded.adCallback.onAdOpened();
                } catch (Throwable throwable) {
                    if (gamCustomRewarded.loggingEnabled) {
                        Log.e("AnyManagerGAMCustomRewarded", "onAdOpened AdMob listener failed", throwable);
                    }
                }
                // Same order as type 1: onVideoStart follows onAdOpened and comes before the
                // impression report.
                try {
                    gamCustomRewarded.adCallback.onVideoStart();
                } catch (Throwable throwable) {
                    if (gamCustomRewarded.loggingEnabled) {
                        Log.e("AnyManagerGAMCustomRewarded", "onVideoStart AdMob listener failed", throwable);
                    }
                }

                try {
                    gamCustomRewarded.adCallback.reportAdImpression();
                } catch (Throwable throwable) {
                    if (gamCustomRewarded.loggingEnabled) {
                        Log.e("AnyManagerGAMCustomRewarded", "reportAdImpression AdMob listener failed", throwable);
                    }
                }
            }
            break;
            // Holder types get only onAdOpened here; their impressions arrive through
            // onAdImpression instead.
            case 4:
                super.onAdShowedFullScreenContent();
                ((FullScreenHolderA) this.target).handler.onAdOpened();
                break;
            case 5:
                super.onAdShowedFullScreenContent();
                ((FullScreenHolderB) this.target).handler.onAdOpened();
                break;
            case 6:
                super.onAdShowedFullScreenContent();
                ((ScarRewardedAdAdapter) this.target).handler.onAdOpened();
                break;
            default:
                super.onAdShowedFullScreenContent();
                ((FullScreenHolderD) this.target).handler.onAdOpened();
        }

    }
}
