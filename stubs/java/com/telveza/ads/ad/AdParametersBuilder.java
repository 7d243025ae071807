// Stand-in for the ad SDK's builder of request parameters.
package com.telveza.ads.ad;

import android.content.Context;

public class AdParametersBuilder {
    private AdSize size = AdSize.SMART_BANNER;

    public static AdParametersBuilder createTypicalBuilder(Context context) {
        return new AdParametersBuilder();
    }

    public AdParametersBuilder setSize(AdSize size) {
        this.size = size;
        return this;
    }

    public AdParameters build() {
        return new AdParameters(size);
    }
}
