// Stand-in for the StartApp network (no ad network is reachable here): it keeps one blank ad in stock.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import stubs.AdNetwork;

public class StartAppAd extends Ad {
    public enum AdMode {
        REWARDED_VIDEO
    }

    private boolean ready = false;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    /**
     * The mode is ignored here, and nothing is fetched; StartApp loads the kind of ad the mode
     * names.
     */
    public void loadAd(AdMode mode, final AdEventListener listener) {
        AdNetwork.later(new Runnable() {
            @Override
            public void run() {
                ready = !AdNetwork.noFill;
                if (ready) listener.onReceiveAd(StartAppAd.this);
                else listener.onFailedToReceiveAd(StartAppAd.this);
            }
        });
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(final AdDisplayListener listener) {
        ready = false;
        AdNetwork.later(new Runnable() {
            @Override
            public void run() {
                listener.adDisplayed(StartAppAd.this);
                // This stub reports completion on every show, with no video played.
                if (videoListener != null) videoListener.onVideoCompleted();
                listener.adHidden(StartAppAd.this);
            }
        });
    }
}
