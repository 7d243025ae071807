// Stand-in for the ad SDK's control over one ad: it relays the adapter's reports to the app's listener.
package com.telveza.ads.ad.mediation;

import com.telveza.ads.SDKManager;
import com.telveza.ads.utils.Logger;

public class AdControl implements MediationCallback {
    private final MediationAdapter adapter;
    private final SDKManager.AdListener listener;

    public AdControl(MediationAdapter adapter, SDKManager.AdListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    public void showAd() {
        adapter.show();
    }

    public void notifyReward(boolean rewarded) {
        listener.onGetReward(this, rewarded);
    }

    @Override
    public void onLoaded() {
        listener.onAdLoaded(this);
    }

    @Override
    public void onLoadFailed(String reason) {
        listener.onAdFailedToLoad(reason, this);
    }

    @Override
    public void onShown() {
        Logger.log("AdControl", "shown " + adapter.getClass().getSimpleName());
    }

    @Override
    public void onShowFailed() {
        Logger.log("AdControl", "show failed " + adapter.getClass().getSimpleName());
    }
}
