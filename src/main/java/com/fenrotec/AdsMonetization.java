/*
 * Chooses between AdMob and Audience Network for banner, interstitial, native and two rewarded ad
 * formats. Each public load method builds two Loader lambdas, one per network, and hands them to
 * loadInPriorityOrder. A lambda starts an asynchronous load, and its failure listener calls
 * failed, which logs and then runs the Runnable that starts the other network. A success writes
 * the ad into the caller's one-element array; those arrays are later passed back, or read through
 * MainActivity, where pick chooses between the two slots. admobPriority and fanPriority are read
 * again on every load and show, so changing them between calls changes both the order and the
 * choice.
 */
package com.fenrotec;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.RewardedInterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.fenrotec.pesatips.MainActivity;
import com.fenrotec.pesatips.R;
import com.fenrotec.pesatips.databinding.FacebookNativeAdBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * Loads and shows the app's AdMob and Audience Network (FAN) ads. Each load tries the network with
 * the higher priority first and the other one when that load fails (AdMob first on a tie). A
 * loaded ad is put in slot 0 of the array it was given. Where both networks have an ad loaded, the
 * higher priority one is shown.
 * The boolean and Boolean[] parameters named unused are taken as the callers pass them and not read.
 */
public class AdsMonetization {
    /**
     * Log tag for the load-failure warnings written by failed.
     */
    private static final String TAG = "AdsMonetization";

    /**
     * Compared with fanPriority by admobFirst on every load and show. Both start at 0, which is a
     * tie and so favours AdMob until a caller sets them.
     */
    public int admobPriority;
    public int fanPriority;
    /**
     * Receives the native-ad refresh calls and the reward calls for ads loaded or shown here.
     */
    private final MainActivity mainActivity;

    public AdsMonetization(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Deletes every character outside ASCII letters and digits, so spaces, punctuation and
     * accented letters all go. For example "Pesa Tips-2 (Ads)_Priority!" becomes
     * "PesaTips2AdsPriority". A null text throws NullPointerException.
     */
    public static String removeNonAlphaNumeric(String text) {
        return text.replaceAll("[^A-Za-z0-9]", "");
    }

    /** Loads one network's ad and runs onFailure when that load fails. */
    private interface Loader {
        /**
         * Implementations start an asynchronous load and call onFailure from their failure
         * callback, so the fallback starts only after the first network has reported failure.
         */
        void load(Runnable onFailure);
    }

    /**
     * Ties go to AdMob: with priorities 0 and 0, or 3 and 3, AdMob loads first and wins in pick.
     */
    private boolean admobFirst() {
        return admobPriority >= fanPriority;
    }

    /**
     * Makes at most two attempts. The first loader's failure starts the second, and the second
     * gets an empty Runnable, so its own failure is only logged. With admobPriority 0 and
     * fanPriority 1, FAN loads first, and AdMob loads only if FAN fails.
     */
    private void loadInPriorityOrder(Loader admob, Loader fan) {
        Loader first = admobFirst() ? admob : fan;
        Loader second = admobFirst() ? fan : admob;
        first.load(() -> second.load(() -> {
        }));
    }

    /** The loaded one of two ads, the higher priority network's when both are loaded; or null. */
    private Object pick(Object admobAd, Object fanAd) {
        // With one or both slots empty, returns whichever ad is set, or null when neither is.
        if (admobAd == null || fanAd == null) {
            return admobAd != null ? admobAd : fanAd;
        }
        // When both are loaded the priority decides; for example admob 2 and fan 5 returns the FAN
        // ad.
        return admobFirst() ? admobAd : fanAd;
    }

    /**
     * Logs before running onFailure, so the warning for the first network appears before the
     * fallback load begins.
     */
    private static void failed(String ad, String message, Runnable onFailure) {
        Log.w(TAG, ad + " failed to load: " + message);
        onFailure.run();
    }

    /**
     * Unlike the other formats, a banner is put on screen as soon as it loads, and it is also
     * recorded in its network's slot array.
     */
    public void loadBannerAd(Context context, String admobAdUnitId, String fanPlacementId, AdView[] admobAdView,
                             com.facebook.ads.AdView[] fanAdView, LinearLayout container, boolean unused) {
        loadInPriorityOrder(onFailure -> {
            // A new view is made on each call; any earlier banner stays in the container until
            // this one loads and replaces it.
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(admobAdUnitId);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    admobAdView[0] = adView;
                    showBanner(container, adView);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    failed("AdMob banner", error.getMessage(), onFailure);
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        }, onFailure -> {
            // The Audience Network banner takes its size at construction, as a fixed 50dp height,
            // rather than through a setter as on the AdMob side.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, fanPlacementId,
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adView.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    fanAdView[0] = adView;
                    showBanner(container, adView);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    failed("FAN banner", adError.getErrorMessage(), onFailure);
                }
            });
            adView.loadAd();
        });
    }

    /**
     * Clears the container first, so it holds exactly one banner even after repeated loads.
     */
    private static void showBanner(LinearLayout container, View adView) {
        container.removeAllViews();
        container.addView(adView);
    }

    /**
     * Only loads and stores the ad; nothing appears until showInterstitialAd is called with the
     * slot contents. The FAN slot comes before the AdMob slot in the parameter list.
     */
    public void loadInterstitialAd(Context context, String admobAdUnitId, String fanPlacementId,
                                   com.facebook.ads.InterstitialAd[] fanInterstitialAd, InterstitialAd[] admobInterstitialAd,
                                   boolean unused, boolean unused2) {
        loadInPriorityOrder(onFailure -> InterstitialAd.load(context, admobAdUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        admobInterstitialAd[0] = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        failed("AdMob interstitial", error.getMessage(), onFailure);
                    }
                }), onFailure -> {
            com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(context, fanPlacementId);
            ad.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad loaded) {
                    fanInterstitialAd[0] = ad;
                }

                @Override
                public void onError(Ad failedAd, AdError adError) {
                    failed("FAN interstitial", adError.getErrorMessage(), onFailure);
                }
            });
            ad.loadAd();
        });
    }

    /**
     * Takes the slot contents rather than the arrays, so a null argument means that network has
     * nothing loaded; with both null nothing is shown.
     */
    public void showInterstitialAd(com.facebook.ads.InterstitialAd fanInterstitialAd, InterstitialAd admobInterstitialAd,
                                   Activity activity) {
        Object ad = pick(admobInterstitialAd, fanInterstitialAd);
        // The type of the picked object tells which network's show call to make; the AdMob call
        // needs the activity to present from.
        if (ad instanceof InterstitialAd) {
            ((InterstitialAd) ad).show(activity);
        } else if (ad != null) {
            ((com.facebook.ads.InterstitialAd) ad).show();
        }
    }

    /**
     * Each successful load stores the ad and then asks MainActivity to refresh its lists, so ad
     * rows can appear once an ad arrives.
     */
    public void loadNativeAd(Context context, com.facebook.ads.NativeAd[] fanNativeAd, NativeAd[] admobNativeAd,
                             String admobAdUnitId, String fanPlacementId) {
        loadInPriorityOrder(onFailure -> new AdLoader.Builder(context, admobAdUnitId)
                .forNativeAd(ad -> {
                    admobNativeAd[0] = ad;
                    mainActivity.updateRecyclerAdaptersWithAds();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        failed("AdMob native", error.getMessage(), onFailure);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build()), onFailure -> {
            com.facebook.ads.NativeAd ad = new com.facebook.ads.NativeAd(context, fanPlacementId);
            ad.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onAdLoaded(Ad loaded) {
                    fanNativeAd[0] = ad;
                    mainActivity.updateRecyclerAdaptersWithAds();
                }

                @Override
                public void onError(Ad failedAd, AdError adError) {
                    failed("FAN native", adError.getErrorMessage(), onFailure);
                }
            });
            ad.loadAd();
        });
    }

    /**
     * The loaded native ad of MainActivity's slot index + 1 (admobNativeAd1 / fanNativeAd1 for
     * index 0, up to index 3), or null when that slot has none.
     */
    public Object getNativeAd(int index) {
        // Rebuilt on every call so that it reads MainActivity's current slot contents. An index
        // outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        NativeAd[][] admobNativeAds = {mainActivity.admobNativeAd1, mainActivity.admobNativeAd2,
                mainActivity.admobNativeAd3, mainActivity.admobNativeAd4};
        com.facebook.ads.NativeAd[][] fanNativeAds = {mainActivity.fanNativeAd1, mainActivity.fanNativeAd2,
                mainActivity.fanNativeAd3, mainActivity.fanNativeAd4};
        // Reads slot 0 of each network's array and lets pick choose. For example, with only the
        // FAN ad loaded for index 2, that ad is returned.
        return pick(admobNativeAds[index][0], fanNativeAds[index][0]);
    }

    /** Fills the asset views inside adView; an asset the ad lacks hides its view. */
    public void populateAdmobNativeAdView(Context context, NativeAd nativeAd, NativeAdView adView) {
        setAsset(adView.findViewById(R.id.ad_headline), nativeAd.getHeadline());
        setAsset(adView.findViewById(R.id.ad_body), nativeAd.getBody());
        setAsset(adView.findViewById(R.id.ad_call_to_action), nativeAd.getCallToAction());
        setAsset(adView.findViewById(R.id.ad_advertiser), nativeAd.getAdvertiser());
        setAsset(adView.findViewById(R.id.ad_price), nativeAd.getPrice());
        setAsset(adView.findViewById(R.id.ad_store), nativeAd.getStore());
        // The image and rating assets can't go through setAsset, so they repeat its rule: when the
        // asset is missing, the view is gone.
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        icon.setVisibility(nativeAd.getIcon() == null ? View.GONE : View.VISIBLE);
        if (nativeAd.getIcon() != null) {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        RatingBar stars = adView.findViewById(R.id.ad_stars);
        stars.setVisibility(nativeAd.getStarRating() == null ? View.GONE : View.VISIBLE);
        if (nativeAd.getStarRating() != null) {
            stars.setRating(nativeAd.getStarRating().floatValue());
        }
    }

    /** Fills nativeAdLayout with a new facebook_native_ad view showing the ad's assets. */
    public void populateFaceBookNativeAdView(Context context, com.facebook.ads.NativeAd nativeAd,
                                             NativeAdLayout nativeAdLayout) {
        // Emptied before inflating because the inflate call attaches the new view; without this, a
        // second call would stack two ad views in the layout.
        nativeAdLayout.removeAllViews();
        FacebookNativeAdBinding binding = FacebookNativeAdBinding.inflate(LayoutInflater.from(context),
                nativeAdLayout, true);
        setAsset(binding.nativeAdTitle, nativeAd.getAdHeadline());
        setAsset(binding.nativeAdBody, nativeAd.getAdBodyText());
        setAsset(binding.nativeAdSocialContext, nativeAd.getAdSocialContext());
        setAsset(binding.nativeAdCallToAction, nativeAd.getAdCallToAction());
    }

    /**
     * Sets the text even when it is null, then hides the view only for null. An empty string
     * leaves a visible, blank view.
     */
    private static void setAsset(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /** A rewarded video's reward, once earned, reaches MainActivity.rewardVideoUsers(false, rewardId). */
    public void loadRewardedVideoAd(Context context, RewardedVideoAd[] fanRewardedVideo, RewardedAd[] admobRewardedVideo,
                                    String admobAdUnitId, String fanPlacementId, boolean unused, Boolean[] unused2,
                                    String rewardId, boolean unused3) {
        // The AdMob ad's reward is granted later in showARewardedAd, through the listener passed
        // to show; the FAN ad's reward is wired here, at load time.
        loadInPriorityOrder(onFailure -> RewardedAd.load(context, admobAdUnitId, new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        admobRewardedVideo[0] = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        failed("AdMob rewarded video", error.getMessage(), onFailure);
                    }
                }), onFailure -> {
            RewardedVideoAd ad = new RewardedVideoAd(context, fanPlacementId);
            ad.setAdListener(new RewardedVideoAdListener() {
                @Override
                public void onAdLoaded(Ad loaded) {
                    fanRewardedVideo[0] = ad;
                }

                @Override
                public void onError(Ad failedAd, AdError adError) {
                    failed("FAN rewarded video", adError.getErrorMessage(), onFailure);
                }

                @Override
                public void onRewardedVideoCompleted() {
                    // The false flag marks an Audience Network reward; showARewardedAd passes true
                    // for an AdMob reward.
                    mainActivity.rewardVideoUsers(false, rewardId);
                }
            });
            ad.loadAd();
        });
    }

    /** A rewarded interstitial's reward reaches MainActivity.rewardInterstitialUsers(false, rewardId). */
    public void loadRewardedInterstitialAd(Context context, com.facebook.ads.RewardedInterstitialAd[] fanRewardedInterstitial,
                                           String admobAdUnitId, String fanPlacementId, boolean unused, Boolean[] unused2,
                                           RewardedInterstitialAd[] admobRewardedInterstitial, boolean unused3,
                                           String rewardId, boolean unused4) {
        // Same shape as loadRewardedVideoAd, except that the FAN completion callback goes to
        // rewardInterstitialUsers.
        loadInPriorityOrder(onFailure -> RewardedInterstitialAd.load(context, admobAdUnitId, new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        admobRewardedInterstitial[0] = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        failed("AdMob rewarded interstitial", error.getMessage(), onFailure);
                    }
                }), onFailure -> {
            com.facebook.ads.RewardedInterstitialAd ad = new com.facebook.ads.RewardedInterstitialAd(context, fanPlacementId);
            ad.setAdListener(new RewardedInterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad loaded) {
                    fanRewardedInterstitial[0] = ad;
                }

                @Override
                public void onError(Ad failedAd, AdError adError) {
                    failed("FAN rewarded interstitial", adError.getErrorMessage(), onFailure);
                }

                @Override
                public void onRewardedInterstitialCompleted() {
                    mainActivity.rewardInterstitialUsers(false, rewardId);
                }
            });
            ad.loadAd();
        });
    }

    /**
     * Shows a loaded rewarded video, else a loaded rewarded interstitial; nothing when neither is
     * loaded. An AdMob reward reaches MainActivity.rewardVideoUsers / rewardInterstitialUsers(true,
     * rewardId); an Audience Network reward comes through the listener set when it was loaded.
     */
    public void showARewardedAd(RewardedVideoAd fanRewardedVideo, RewardedAd admobRewardedVideo,
                                com.facebook.ads.RewardedInterstitialAd fanRewardedInterstitial,
                                RewardedInterstitialAd admobRewardedInterstitial, Activity activity, Boolean[] unused,
                                boolean unused2, String rewardId, boolean unused3) {
        // Priority chooses the network only within each format: a loaded video from either network
        // is preferred over any rewarded interstitial.
        Object video = pick(admobRewardedVideo, fanRewardedVideo);
        Object interstitial = pick(admobRewardedInterstitial, fanRewardedInterstitial);
        // Only the AdMob branches pass a reward listener here; the FAN branches rely on the
        // listener set when the ad was loaded.
        if (video instanceof RewardedAd) {
            ((RewardedAd) video).show(activity, rewardItem -> mainActivity.rewardVideoUsers(true, rewardId));
        } else if (video != null) {
            ((RewardedVideoAd) video).show();
        } else if (interstitial instanceof RewardedInterstitialAd) {
            ((RewardedInterstitialAd) interstitial).show(activity,
                    rewardItem -> mainActivity.rewardInterstitialUsers(true, rewardId));
        } else if (interstitial != null) {
            ((com.facebook.ads.RewardedInterstitialAd) interstitial).show();
        }
    }
}
