// Stand-in for the MoPub network (no ad network is reachable here): it keeps one blank rewarded video in stock.
package com.mopub.common;

import com.telveza.ads.ad.mediation.MediationProvider;

public class ClientMetadata {
    /**
     * This field is not part of MoPub's ClientMetadata.
     */
    public static MediationProvider ad;
}
