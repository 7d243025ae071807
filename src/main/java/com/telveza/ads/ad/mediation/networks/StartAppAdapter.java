/*
 * Adapts StartApp rewarded video to the mediation adapter interface. initialize starts the SDK
 * with the provider's first key and creates the ad with a listener that grants the reward. load
 * requests a rewarded video and reports whether it arrived. show displays it only when ready and
 * reports display, clicks and failed display. destroy drops the ad, so load and show do nothing
 * until the next initialize.
 */
package com.telveza.ads.ad.mediation.networks;

import android.app.Activity;
import android.content.Context;

import com.AnalyticsUtils;
import com.telveza.ads.ad.mediation.AdControl;
import com.telveza.ads.ad.mediation.MediationAdapter;
import com.telveza.ads.ad.mediation.MediationCallback;
import com.telveza.ads.ad.mediation.MediationSettings;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAdapter extends MediationAdapter {

    StartAppAd startAppAd;

    @Override
    public void initialize(Context context, MediationSettings settings, MediationCallback callback) {
        super.initialize(context, settings, callback);
        // The context must be an Activity for this cast.
        StartAppSDK.init((Activity) context, settings.getProvider().getKeys().get(0), false);
        startAppAd = new StartAppAd(context);
        // A video watched to its end earns the reward.
        startAppAd.setVideoListener(new VideoListener() {
            // The cast in the body requires the mediation callback to be an AdControl.
            @Override
            public void onVideoCompleted() {
                ((AdControl) callback).notifyReward(true);
            }
        });
    }

    @Override
    public void load() {
        // startAppAd is null before initialize and after destroy; load then returns without
        // reporting anything.
        if (startAppAd != null) {
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    notifyLoaded();
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    notifyLoadFailed("idk");
                }
            });
        }
    }

    @Override
    public void show() {
        // If the ad is missing or not ready, show returns with no notification at all.
        if (startAppAd != null && startAppAd.isReady()) {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {

                }

                @Override
                public void adDisplayed(Ad ad) {
                    notifyShown();
                }

                @Override
                public void adClicked(Ad ad) {
                    // Clicks go to analytics only; the mediation callback is not told.
                    AnalyticsUtils.forceSendClick(getSettings(), getContext(), "vast");
                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    // A display refused by the SDK is reported as a show failure.
                    notifyShowFailed();
                }
            });
        }
    }

    @Override
    public void destroy(MediationCallback callback) {
        super.destroy(callback);
        // Cleared after the base class cleanup so later calls skip the SDK.
        startAppAd = null;
    }
}
