// Stand-in for the Vungle network (no ad network is reachable here): it keeps one blank ad in stock.
package com.vungle.warren;

public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, Throwable throwable);
}
