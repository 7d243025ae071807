/*
 * Adapts the Vungle SDK to the mediation adapter interface. initialize starts the SDK with the
 * provider's first key unless it is already running. load posts loadTask to a Handler, which waits
 * until the SDK is initialized, then reports loaded at once if the placement (the provider's
 * second key) can play, or else requests it with loadCallback. show plays that placement only when
 * it can play, and turns start, click and error into notifications. destroy removes any loadTask
 * still waiting.
 */
package com.telveza.ads.ad.mediation.networks;

import android.content.Context;
import android.os.Handler;

import com.AnalyticsUtils;
import com.telveza.ads.ad.mediation.MediationAdapter;
import com.telveza.ads.ad.mediation.MediationCallback;
import com.telveza.ads.ad.mediation.MediationSettings;
import com.telveza.ads.utils.Logger;
import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

public class VungleAdapter extends MediationAdapter {

    /**
     * A Handler made without a Looper argument is tied to the constructing thread's Looper, so
     * loadTask and its retries run on that thread.
     */
    private final Handler handler = new Handler();

    /**
     * One callback serves every load request: onAdLoad reports loaded, and onError reports a load
     * failure using the throwable's text.
     */
    private final LoadAdCallback loadCallback = new LoadAdCallback() {
        @Override
        public void onAdLoad(String s) {
            notifyLoaded();
            Logger.log("Vungle", "onAdLoad " + s);
        }

        @Override
        public void onError(String s, Throwable throwable) {
            notifyLoadFailed(throwable.toString());
            Logger.log("Vungle", "onError " + s);
            Logger.logValues("Vungle", new Object[]{throwable});
        }
    };

    // waits until the SDK is initialized before requesting the ad
    private final Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            // This retries every 500 ms until the SDK reports that it is initialized or the
            // adapter is destroyed, and load() gives no result before that.
            if (!Vungle.isInitialized()) {
                handler.postDelayed(this, 500);
            } else {
                // An ad that can already play is reported as loaded with no new request and no
                // analytics event.
                if (Vungle.canPlayAd(getSettings().getProvider().getKey(1)))
                    notifyLoaded();
                else {
                    Vungle.loadAd(getSettings().getProvider().getKey(1), loadCallback);
                    // The request is reported to analytics after it is made.
                    AnalyticsUtils.forceSendRequest(VungleAdapter.this, getSettings().getAdParameters(), getContext(), "vast");
                }
            }
        }
    };

    public VungleAdapter() {
    }


    @Override
    public void initialize(Context context, MediationSettings settings, MediationCallback callback) {
        super.initialize(context, settings, callback);
        // Init is skipped when the SDK already runs. Its callbacks only log, so an init error
        // never reaches the mediation callback.
        if (!Vungle.isInitialized()) {
            Vungle.init(getSettings().getProvider().getKey(0), context.getApplicationContext(), new InitCallback() {
                @Override
                public void onSuccess() {
                    Logger.log("Vungle", "init onSuccess");
                }

                @Override
                public void onError(Throwable throwable) {
                    Logger.log("Vungle", "init onError");
                    Logger.logValues("Vungle", new Object[]{throwable});
                }

                @Override
                public void onAutoCacheAdAvailable(String s) {
                    Logger.log("Vungle", "init onAutoCacheAdAvailable " + s);
                }
            });
        }
    }

    @Override
    public void load() {
        // Posting rather than calling run directly moves the initialization check onto the
        // handler's thread.
        handler.post(this.loadTask);
    }

    @Override
    public void show() {
        // If the placement cannot play, show returns without any notification.
        if (Vungle.canPlayAd(getSettings().getProvider().getKey(1))) {
            Vungle.playAd(getSettings().getProvider().getKey(1), new AdConfig(), new PlayAdCallback() {
                @Override
                public void onAdStart(String s) {
                    Logger.log("Vungle", "playAd onAdStart " + s);
                    notifyShown();
                }

                @Override
                public void onAdEnd(String s, boolean completed, boolean clicked) {
                    // The completed flag is only logged; this adapter grants no reward.
                    Logger.log("Vungle", "playAd onAdEnd " + s + " b = " + completed + " b1 = " + clicked);
                    // A click is known only when the ad ends, so it is reported then.
                    if (clicked) {
                        AnalyticsUtils.forceSendClick(getSettings(), getContext(), "vast");
                    }
                }

                @Override
                public void onError(String s, Throwable throwable) {
                    Logger.log("Vungle", "playAd onError " + s);
                    Logger.logValues("Vungle", new Object[]{throwable});
                    // Playback errors are reported as show failures after logging.
                    notifyShowFailed();
                }
            });
        }
    }

    @Override
    public void destroy(MediationCallback callback) {
        super.destroy(callback);
        // A load still waiting for the SDK stops with the adapter.
        handler.removeCallbacks(loadTask);
    }
}
