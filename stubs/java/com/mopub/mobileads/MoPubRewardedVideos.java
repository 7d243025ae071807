// Stand-in for the MoPub network (no ad network is reachable here): it keeps one blank rewarded video in stock.
package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import stubs.AdNetwork;

public class MoPubRewardedVideos {
    private static MoPubRewardedVideoListener sListener;
    private static final Set<String> sLoaded = new HashSet<>();

    public static void initializeRewardedVideo(Activity activity) {
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        sListener = listener;
    }

    /**
     * No request is sent: the unit fills unless noFill is on, and the adUnitId is only recorded.
     */
    public static void loadRewardedVideo(final String adUnitId) {
        AdNetwork.later(new Runnable() {
            @Override
            public void run() {
                if (AdNetwork.noFill) {
                    sListener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
                } else {
                    sLoaded.add(adUnitId);
                    sListener.onRewardedVideoLoadSuccess(adUnitId);
                }
            }
        });
    }

    /** A video that has not arrived yet is not shown. */
    public static void showRewardedVideo(final String adUnitId) {
        if (!sLoaded.remove(adUnitId)) return;
        AdNetwork.later(new Runnable() {
            @Override
            public void run() {
                sListener.onRewardedVideoStarted(adUnitId);
                // The reward is blank here, while MoPub's carries a label and an amount.
                sListener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
                sListener.onRewardedVideoClosed(adUnitId);
            }
        });
    }
}
