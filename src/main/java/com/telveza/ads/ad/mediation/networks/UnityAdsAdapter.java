/*
 * Adapts Unity Ads to the mediation adapter interface, with the adapter itself as the SDK
 * listener. load either answers at once when the SDK is ready, or initializes it with the
 * provider's first key and sets the static isPrime flag so that the next ready callback reports
 * the load. onUnityAdsReady sorts placement names into the static interstitial and incentivized
 * ids, and show plays the incentivized one. Start, a completed finish and errors become shown,
 * reward and show failure.
 */
package com.telveza.ads.ad.mediation.networks;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.AnalyticsUtils;
import com.telveza.ads.ad.mediation.AdControl;
import com.telveza.ads.ad.mediation.MediationAdapter;
import com.telveza.ads.ad.mediation.MediationCallback;
import com.telveza.ads.ad.mediation.MediationSettings;
import com.telveza.ads.utils.Logger;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.webview.WebView;

public class UnityAdsAdapter extends MediationAdapter implements IUnityAdsListener {

    public UnityAdsAdapter() {
    }

    @Override
    public void initialize(Context context, MediationSettings settings, MediationCallback callback) {
        super.initialize(context, settings, callback);
        // Debug options are switched on only when this library's logging is enabled.
        if(Logger.isEnabled()) {
            // WebView content debugging exists only from API level 19 on.
            if (Build.VERSION.SDK_INT >= 19) WebView.setWebContentsDebuggingEnabled(true);
            UnityAds.setDebugMode(true);
        }
    }

    @Override
    public void load() {
        if (UnityAds.isReady()) {
            // A ready SDK with no rewarded placement counts as failure, and it is reported through
            // the show failure notice even during load.
            if(TextUtils.isEmpty(UnityAds.incentivizedPlacementId)) notifyShowFailed();
            else notifyLoaded();
        } else {
            AnalyticsUtils.forceSendRequest(this, getSettings().getAdParameters(), getContext(), "vast");
            // The flag lets exactly one ready callback report loaded; onUnityAdsReady clears it,
            // so later placements becoming ready do not report again.
            UnityAds.isPrime = true;
            UnityAds.initialize(getActivity(), getProvider().getKey(0), this);
        }
    }

    @Override
    public void show() {
        if(!TextUtils.isEmpty(UnityAds.incentivizedPlacementId) && UnityAds.isReady()) {
            UnityAds.show(getActivity(), UnityAds.incentivizedPlacementId);
        } else notifyShowFailed();
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        if (UnityAds.isPrime) {
            notifyLoaded();
            UnityAds.isPrime = false;
        }
        // The ready placement is logged at error level regardless of the logging switch.
        Log.e("onUnityAdsReady", placementId);

        // remember the ready placement as interstitial or rewarded one
        switch (placementId) {
            // Placement names other than these six change neither id.
            case "defaultZone":
            case "video":
            case "defaultVideoAndPictureZone":
                UnityAds.interstitialPlacementId = placementId;
                break;
            case "rewardedVideoZone":
            case "rewardedVideo":
            case "incentivizedZone":
                UnityAds.incentivizedPlacementId = placementId;
                break;
        }
    }

    @Override
    public void onUnityAdsStart(String s) {
        notifyShown();
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        // Only a completed view earns the reward, and the cast requires callback to be an
        // AdControl.
        if(finishState == UnityAds.FinishState.COMPLETED) {
            ((AdControl)callback).notifyReward(true);
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        // Any SDK error, even during load, is reported as a show failure.
        notifyShowFailed();
    }
}
