// Stand-in for the ad SDK's entry point. There is no ad server to pick a network, so the interstitial
// is served by the SDK's own VastInterstitialAdapter.
package com.telveza.ads;

import android.app.Activity;

import com.telveza.ads.ad.AdParametersBuilder;
import com.telveza.ads.ad.AdSize;
import com.telveza.ads.ad.mediation.AdControl;
import com.telveza.ads.ad.mediation.MediationProvider;
import com.telveza.ads.ad.mediation.MediationSettings;
import com.telveza.ads.ad.mediation.networks.VastInterstitialAdapter;
import com.telveza.ads.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SDKManager {
    private static final List<AdParams> sAdsTypes = new ArrayList<>();

    public static class AdParams {
        final String placement;

        public AdParams(String placement, boolean rewarded, AdSize size) {
            this.placement = placement;
        }
    }

    public interface AdListener {
        void onAdLoaded(AdControl adControl);

        void onAdFailedToLoad(String reason, AdControl adControl);

        void onGetReward(AdControl adControl, boolean rewarded);
    }

    /** Registers the placements; onReady, when given, runs once they are registered. */
    public static void addAdsType(List<AdParams> params, Runnable onReady) {
        sAdsTypes.addAll(params);
        if (onReady != null) onReady.run();
    }

    public static AdControl createInterstitialAd(Activity activity, AdListener listener) {
        String placement = sAdsTypes.isEmpty() ? "interstitial" : sAdsTypes.get(0).placement;
        MediationSettings settings = new MediationSettings(
                new MediationProvider(Collections.singletonList(placement)),
                AdParametersBuilder.createTypicalBuilder(activity)
                        .setSize(DeviceUtils.getAdSizeIntestitial(activity)).build());
        VastInterstitialAdapter adapter = new VastInterstitialAdapter();
        AdControl control = new AdControl(adapter, listener);
        adapter.initialize(activity, settings, control);
        adapter.load();
        return control;
    }
}
