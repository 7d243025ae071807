// Stand-in for the ad SDK's interface that a MediationAdapter reports to.
package com.telveza.ads.ad.mediation;

public interface MediationCallback {
    void onLoaded();

    void onLoadFailed(String reason);

    void onShown();

    void onShowFailed();
}
