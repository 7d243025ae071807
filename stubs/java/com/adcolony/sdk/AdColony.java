// Stand-in for the AdColony network (no ad network is reachable here): it keeps one blank ad in stock.
package com.adcolony.sdk;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import stubs.AdNetwork;

public class AdColony {
    private static final Set<String> sZones = new HashSet<>();

    public static void configure(Activity activity, String appId, String[] zoneIds) {
        sZones.addAll(Arrays.asList(zoneIds));
    }

    /** Only a configured zone is filled. */
    public static void requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener) {
        AdNetwork.later(new Runnable() {
            @Override
            public void run() {
                if (AdNetwork.noFill || !sZones.contains(zoneId)) listener.onRequestNotFilled(new AdColonyZone());
                else listener.onRequestFilled(new AdColonyInterstitial(listener));
            }
        });
    }
}
