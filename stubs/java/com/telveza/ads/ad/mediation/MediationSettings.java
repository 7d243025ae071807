// Stand-in for the ad SDK's settings handed to an adapter: its provider and the request parameters.
package com.telveza.ads.ad.mediation;

import com.telveza.ads.ad.AdParameters;

public class MediationSettings {
    private final MediationProvider provider;
    private final AdParameters adParameters;

    public MediationSettings(MediationProvider provider, AdParameters adParameters) {
        this.provider = provider;
        this.adParameters = adParameters;
    }

    public MediationProvider getProvider() {
        return provider;
    }

    public AdParameters getAdParameters() {
        return adParameters;
    }
}
