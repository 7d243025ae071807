// Stand-in for the ad SDK's provider entry: the keys (app id, placement or zone id) a network reads.
package com.telveza.ads.ad.mediation;

import java.util.List;

public class MediationProvider {
    private final List<String> keys;

    public MediationProvider(List<String> keys) {
        this.keys = keys;
    }

    public String getKey(int index) {
        return keys.get(index);
    }

    public List<String> getKeys() {
        return keys;
    }
}
