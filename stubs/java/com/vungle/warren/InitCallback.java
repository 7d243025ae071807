// Stand-in for the Vungle network (no ad network is reachable here): it keeps one blank ad in stock.
package com.vungle.warren;

public interface InitCallback {
    void onSuccess();

    void onError(Throwable throwable);

    void onAutoCacheAdAvailable(String placementId);
}
