// Stand-in for the ad SDK's request builder for the AdMob network.
package com.telveza.ads.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.telveza.ads.ad.AdParameters;

public class UrlBuilder {
    public static AdRequest buildAdRequest(AdParameters parameters, Context context) {
        return new AdRequest();
    }
}
