// Stand-in for the StartApp network (no ad network is reachable here): it keeps one blank ad in stock.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {
    /**
     * Does nothing in this stub, unlike StartApp, which sets up its SDK with the app id.
     */
    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}
