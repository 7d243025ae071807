/*
 * Adapts Google Mobile Ads rewarded video to the mediation adapter interface. On the UI thread,
 * initialize gets the rewarded video instance, reads the placement id and attaches a listener.
 * load and show post their SDK calls to that same thread, so the context must be an Activity.
 * showOnLoad sends a load failure to either the load or the show failure notice. canInitialize
 * stops initialize from replacing the listener between load and show. A granted reward goes to the
 * callback, which must be an AdControl.
 */
package com.telveza.ads.ad.mediation.networks;

import android.app.Activity;
import android.content.Context;

import com.AnalyticsUtils;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.telveza.ads.ad.mediation.AdControl;
import com.telveza.ads.ad.mediation.MediationAdapter;
import com.telveza.ads.ad.mediation.MediationCallback;
import com.telveza.ads.ad.mediation.MediationSettings;
import com.telveza.ads.utils.Logger;
import com.telveza.ads.utils.UrlBuilder;

public class AdMobRewardedAdapter extends MediationAdapter {

    private RewardedVideoAd rewardedVideoAd;
    private Context context;
    private String placementId;
    // true while a load was requested, false once show() was called
    private boolean showOnLoad = true;
    /**
     * Set false by load and true by show; while false, initialize returns at once.
     */
    private boolean canInitialize = true;

    public AdMobRewardedAdapter() {
    }

    @Override
    public void initialize(final Context activity, final MediationSettings settings, final MediationCallback callback) {
        // A second initialize after load but before show is ignored, so the pending load keeps the
        // listener that will report it.
        if(!canInitialize) return;
        super.initialize(activity, settings, callback);
        context = activity;
        try {
            ((Activity) activity).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
                    // The placement id is the provider's first key, and it is read again on each
                    // loadAd call.
                    placementId = settings.getProvider().getKey(0);
                    rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                        @Override
                        public void onRewardedVideoAdLoaded() {
                            // A video that finishes loading after show was called is neither
                            // reported nor shown.
                            if (showOnLoad) notifyLoaded();
                        }

                        @Override
                        public void onRewardedVideoAdLeftApplication() {
                            // Leaving the application is counted as a click.
                            AnalyticsUtils.forceSendClick(getSettings(), getContext(), "vast");
                        }

                        @Override
                        public void onRewardedVideoAdOpened() {

                        }

                        @Override
                        public void onRewardedVideoStarted() {
                            // Shown is reported when the video starts playing, not when the ad
                            // opens.
                            notifyShown();
                        }

                        @Override
                        public void onRewardedVideoAdFailedToLoad(int i) {
                            // While a load is pending the SDK code goes into the load failure
                            // message; after show the failure counts against the show.
                            if (showOnLoad) {
                                notifyLoadFailed("Admob load error code: " + i);
                            } else {
                                notifyShowFailed();
                            }
                        }

                        @Override
                        public void onRewardedVideoAdClosed() {

                        }

                        @Override
                        public void onRewarded(RewardItem rewardItem) {
                            // Any non-null reward item counts as earned, and its type and amount
                            // are not passed on. The cast throws if callback is not an AdControl.
                            if(rewardItem != null) {
                                ((AdControl)callback).notifyReward(true);
                            }
                        }

                        @Override
                        public void onRewardedVideoCompleted() {

                        }
                    });
                }
            });
        } catch (Throwable t) {
            // When setup fails, the error is only logged and rewardedVideoAd stays null, so load
            // and show do nothing afterwards.
            Logger.error("adapter", t);
        }

    }

    @Override
    public void load() {
        showOnLoad = true;
        canInitialize = false;
        // With no instance yet, load returns without reporting a result.
        if (rewardedVideoAd != null) {
            try {
                if (context != null) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AnalyticsUtils.forceSendRequest(AdMobRewardedAdapter.this, getSettings().getAdParameters(), getContext(), "vast");
                            // The request pairs the stored placement id with an ad request built
                            // from the ad parameters.
                            rewardedVideoAd.loadAd(placementId, UrlBuilder.buildAdRequest(getSettings().getAdParameters(), context));
                        }
                    });
                }
            } catch (Throwable t) {
                Logger.error("adapter", t);
            }
        }
    }

    @Override
    public void show() {
        // After this, a failure from an unfinished load is reported as a show failure, and
        // initialize is allowed again.
        showOnLoad = false;
        canInitialize = true;
        if (rewardedVideoAd != null) {
            try {
                if (context != null) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A video that is not loaded yet is skipped without any notification.
                            if (rewardedVideoAd.isLoaded()) {
                                rewardedVideoAd.show();
                            }
                        }
                    });
                }
            } catch (Throwable t) {
                Logger.error("adapter", t);
            }
        }
    }
}
