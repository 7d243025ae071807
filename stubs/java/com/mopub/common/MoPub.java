// Stand-in for the MoPub network (no ad network is reachable here): it keeps one blank rewarded video in stock.
package com.mopub.common;

import android.app.Activity;

public class MoPub {
    public static void onCreate(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
