// Stand-in for the ad SDK's banner view: no ad network is reachable, so it shows no ad and logs the request.
package com.telveza.ads.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.telveza.ads.ad.AdParameters;
import com.telveza.ads.utils.Logger;

public class BannerView extends LinearLayout {
    public BannerView(Context context) {
        super(context);
    }

    public void loadAd(AdParameters parameters) {
        Logger.log("BannerView", "loadAd " + parameters.getSize());
    }
}
