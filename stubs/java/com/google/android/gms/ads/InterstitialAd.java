// Stand-in for the AdMob network (no ad network is reachable here): it keeps one blank ad in stock.
package com.google.android.gms.ads;

import android.content.Context;

import stubs.AdNetwork;

public class InterstitialAd {
    private AdListener listener = new AdListener();
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdNetwork.later(new Runnable() {
            @Override
            public void run() {
                if (AdNetwork.noFill) {
                    listener.onAdFailedToLoad(3); // the network's no-fill code
                } else {
                    loaded = true;
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The ad opens and closes back to back in one queued run, whereas AdMob keeps its full-screen
     * ad open until the user closes it.
     */
    public void show() {
        loaded = false;
        AdNetwork.later(new Runnable() {
            @Override
            public void run() {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
