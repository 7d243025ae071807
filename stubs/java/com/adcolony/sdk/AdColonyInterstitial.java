// Stand-in for the AdColony network (no ad network is reachable here): it keeps one blank ad in stock.
package com.adcolony.sdk;

import stubs.AdNetwork;

public class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public void show() {
        AdNetwork.later(new Runnable() {
            @Override
            public void run() {
                // Closes at once. A real ad stays on screen until dismissed.
                listener.onOpened(AdColonyInterstitial.this);
                listener.onClosed(AdColonyInterstitial.this);
            }
        });
    }
}
