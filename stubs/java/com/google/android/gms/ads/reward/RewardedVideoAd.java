// Stand-in for the AdMob network (no ad network is reachable here): it keeps one blank ad in stock.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

import stubs.AdNetwork;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded = false;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        AdNetwork.later(new Runnable() {
            @Override
            public void run() {
                if (AdNetwork.noFill) {
                    listener.onRewardedVideoAdFailedToLoad(3); // the network's no-fill code
                } else {
                    loaded = true;
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Unlike AdMob, which plays a video and reports as it is watched, this sends the whole
     * sequence at once, with an empty reward.
     */
    public void show() {
        loaded = false;
        AdNetwork.later(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewarded(new RewardItem());
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
