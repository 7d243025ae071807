// Stand-in for the ad SDK's ad sizes, taken from the activity's display in dp.
package com.telveza.ads.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.telveza.ads.ad.AdSize;

public class DeviceUtils {
    public static AdSize getAdSizeIntestitial(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new AdSize((int) (metrics.widthPixels / metrics.density), (int) (metrics.heightPixels / metrics.density));
    }

    /** A leaderboard where the screen is wide enough for one, else a phone banner. */
    public static AdSize getAdSizeBanner(Activity activity) {
        return getAdSizeIntestitial(activity).getWidth() >= 728 ? new AdSize(728, 90) : new AdSize(320, 50);
    }
}
