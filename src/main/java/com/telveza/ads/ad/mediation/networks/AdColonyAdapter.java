/*
 * Wraps the AdColony SDK as a mediation adapter for interstitials. initialize configures the SDK
 * and keeps the zone id. load asks for an interstitial in that zone, and the shared listener
 * stores the filled ad so that show can play it. Fill results, openings and clicks go out through
 * the base class's notify methods and the analytics helper.
 */
package com.telveza.ads.ad.mediation.networks;

import android.app.Activity;
import android.content.Context;

import com.AnalyticsUtils;
import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.telveza.ads.ad.mediation.MediationAdapter;
import com.telveza.ads.ad.mediation.MediationCallback;
import com.telveza.ads.ad.mediation.MediationSettings;

public class AdColonyAdapter extends MediationAdapter {

    private String zoneId;
    private AdColonyInterstitial interstitial;

    public AdColonyAdapter() {
    }

    @Override
    public void initialize(Context context, MediationSettings settings, MediationCallback callback) {
        super.initialize(context, settings, callback);
        // first key is the app id, second the zone id
        String[] keys = getProvider().getKeys().toArray(new String[getProvider().getKeys().size()]);
        // The cast needs an Activity as context, and the keys must hold at least two entries or
        // indexing throws. zoneId is assigned inside the array literal, so the same value is
        // configured here and requested later in load.
        AdColony.configure(((Activity) context), keys[0], new String[]{zoneId = keys[1]});
    }

    @Override
    public void load() {
        AdColony.requestInterstitial(zoneId, listener);
        // The request is reported to analytics as soon as it is made, before the fill result
        // arrives.
        AnalyticsUtils.forceSendRequest(this, getSettings().getAdParameters(), getContext(), "vast");
    }

    @Override
    public void show() {
        // show needs a prior fill; with no stored interstitial it reports a show failure instead.
        if (interstitial == null) notifyShowFailed();
        else {
            interstitial.show();
            // Clearing the reference lets each filled ad play at most once, so another load is
            // needed before the next show.
            interstitial = null;
        }
    }

    /**
     * One listener serves every request, so the fill callback writes the same interstitial field
     * that show reads.
     */
    private AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
        @Override
        public void onRequestFilled(AdColonyInterstitial ad) {
            notifyLoaded();
            interstitial = ad;
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            notifyLoadFailed("onRequestNotFilled");
        }

        @Override
        public void onOpened(AdColonyInterstitial ad) {
            notifyShown();
        }

        @Override
        public void onClosed(AdColonyInterstitial ad) {

        }

        @Override
        public void onClicked(AdColonyInterstitial ad) {
            AnalyticsUtils.forceSendClick(getSettings(), getContext(), "vast");
        }
    };

}
