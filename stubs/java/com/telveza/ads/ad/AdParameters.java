// Stand-in for the ad SDK's request parameters.
package com.telveza.ads.ad;

public class AdParameters {
    private final AdSize size;

    AdParameters(AdSize size) {
        this.size = size;
    }

    public AdSize getSize() {
        return size;
    }
}
