/*
 * Adapts the Google Mobile Ads interstitial to the mediation adapter interface. Creating, loading
 * and showing the ad all run on the activity's UI thread through runOnUiThread, so the context
 * must be an Activity. showOnLoad tells the listener whether a load failure belongs to load or to
 * show. canInitialize stops re-initialising between a load and the show that follows it. The
 * listener built in initialize turns SDK events into load, show and click notifications.
 */
package com.telveza.ads.ad.mediation.networks;

import android.app.Activity;
import android.content.Context;

import com.AnalyticsUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.telveza.ads.ad.mediation.MediationAdapter;
import com.telveza.ads.ad.mediation.MediationCallback;
import com.telveza.ads.ad.mediation.MediationSettings;
import com.telveza.ads.utils.UrlBuilder;

public class AdMobInterstitialAdapter extends MediationAdapter {

    private InterstitialAd interstitialAd;
    private Context context;
    // true while a load was requested, false once show() was called
    private boolean showOnLoad = true;
    /**
     * False from load() until show(), so initialize returns early while a load is pending and the
     * existing InterstitialAd and listener stay in place.
     */
    private boolean canInitialize = true;

    public AdMobInterstitialAdapter() {
    }

    @Override
    public void initialize(final Context activity, final MediationSettings settings, MediationCallback callback) {
        // For example, the call order initialize, load, initialize makes the second call return
        // here and keeps the first ad unit.
        if(!canInitialize) return;
        super.initialize(activity, settings, callback);
        context = activity;
        try {
            ((Activity) activity).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialAd = new InterstitialAd(activity);
                    // The ad unit id is the provider's first key.
                    interstitialAd.setAdUnitId(settings.getProvider().getKey(0));
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // A load that completes after show was called is neither reported as
                            // loaded nor shown.
                            if (showOnLoad) notifyLoaded();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            // During a pending load a failure is a load error carrying the SDK
                            // code, for example "Admob load error code: 3"; after show it is
                            // reported as a show failure.
                            if (showOnLoad) {
                                notifyLoadFailed("Admob load error code: " + i);
                            } else {
                                notifyShowFailed();
                            }
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                            // Leaving the application is counted as a click.
                            AnalyticsUtils.forceSendClick(getSettings(), getContext(), "vast");
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                            notifyShown();
                        }
                    });
                }
            });
        } catch (Throwable t) {
            // A failure here, such as a context that is not an Activity, is only printed.
            // interstitialAd then stays null, and later load and show calls do nothing.
            t.printStackTrace();
        }
    }

    @Override
    public void load() {
        showOnLoad = true;
        canInitialize = false;
        // If the ad has not been created yet, load returns without reporting any result.
        if (interstitialAd != null) {
            try {
                if (context != null) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AnalyticsUtils.forceSendRequest(AdMobInterstitialAdapter.this, getSettings().getAdParameters(), getContext(), "vast");
                            // The request is built from the same ad parameters that were just
                            // reported to analytics.
                            interstitialAd.loadAd(UrlBuilder.buildAdRequest(getSettings().getAdParameters(), context));
                        }
                    });
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

    }

    @Override
    public void show() {
        // From here on a late load failure is reported as a show failure, and initialize may run
        // again.
        showOnLoad = false;
        canInitialize = true;
        if (interstitialAd != null) {
            try {
                if (context != null) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the ad has not finished loading, nothing is shown and nothing is
                            // reported here.
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            }
                        }
                    });
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
