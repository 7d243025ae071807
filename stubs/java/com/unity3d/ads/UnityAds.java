// Stand-in for the Unity Ads network (no ad network is reachable here): it keeps one blank rewarded video in stock.
package com.unity3d.ads;

import android.app.Activity;

import stubs.AdNetwork;

public class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED
    }

    /** The placements the adapter has seen ready, and its mark of a pending load. */
    public static String incentivizedPlacementId;
    public static String interstitialPlacementId;
    public static boolean isPrime;

    private static final String REWARDED_PLACEMENT = "rewardedVideo";
    private static IUnityAdsListener sListener;
    private static boolean sReady = false;

    public static void setDebugMode(boolean debug) {
    }

    public static boolean isReady() {
        return sReady;
    }

    /**
     * The game id is ignored, and only one placement is ever reported ready.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        sListener = listener;
        AdNetwork.later(new Runnable() {
            @Override
            public void run() {
                if (AdNetwork.noFill) {
                    sListener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "no fill");
                } else {
                    sReady = true;
                    sListener.onUnityAdsReady(REWARDED_PLACEMENT);
                }
            }
        });
    }

    public static void show(Activity activity, final String placementId) {
        sReady = false;
        AdNetwork.later(new Runnable() {
            @Override
            public void run() {
                sListener.onUnityAdsStart(placementId);
                sListener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
