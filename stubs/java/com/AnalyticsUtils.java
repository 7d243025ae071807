// Stand-in for the ad SDK's analytics: there is no analytics server, so each event is logged.
package com;

import android.content.Context;

import com.telveza.ads.ad.AdParameters;
import com.telveza.ads.ad.mediation.MediationAdapter;
import com.telveza.ads.ad.mediation.MediationSettings;
import com.telveza.ads.utils.Logger;

public class AnalyticsUtils {
    public static void forceSendClick(MediationSettings settings, Context context, String format) {
        Logger.log("AnalyticsUtils", "click " + format + " " + settings.getProvider().getKeys());
    }

    public static void forceSendRequest(MediationAdapter adapter, AdParameters parameters, Context context, String format) {
        Logger.log("AnalyticsUtils", "request " + format + " " + adapter.getClass().getSimpleName());
    }
}
