// Stand-in for the Vungle network (no ad network is reachable here): it keeps one blank ad in stock.
package com.vungle.warren;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import stubs.AdNetwork;

public class Vungle {
    private static boolean sInitialized = false;
    private static final Set<String> sCached = new HashSet<>();

    public static boolean isInitialized() {
        return sInitialized;
    }

    /**
     * Always succeeds here whatever the app id, even with noFill on, whereas the real Vungle
     * contacts its servers and can call onError.
     */
    public static void init(String appId, Context context, final InitCallback callback) {
        AdNetwork.later(new Runnable() {
            @Override
            public void run() {
                sInitialized = true;
                callback.onSuccess();
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        return sCached.contains(placementId);
    }

    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        AdNetwork.later(new Runnable() {
            @Override
            public void run() {
                if (AdNetwork.noFill) {
                    callback.onError(placementId, new IllegalStateException("no fill"));
                } else {
                    sCached.add(placementId);
                    callback.onAdLoad(placementId);
                }
            }
        });
    }

    /**
     * Nothing plays: the ad always ends as completed and not clicked, and config is ignored.
     */
    public static void playAd(final String placementId, AdConfig config, final PlayAdCallback callback) {
        sCached.remove(placementId);
        AdNetwork.later(new Runnable() {
            @Override
            public void run() {
                callback.onAdStart(placementId);
                callback.onAdEnd(placementId, true, false);
            }
        });
    }
}
