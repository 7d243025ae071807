// Stand-in for the ad server: it answers a VAST document with no creative in it (a blank ad), or,
// with the networks' no-fill switch on, fails as an unfilled request does.
package com.telveza.ads.ad;

import android.content.Context;

import com.telveza.ads.ad.mediation.MediationProvider;

import java.io.IOException;

import stubs.AdNetwork;

public class MarkupFetcher {
    public static String fetch(MediationProvider provider, AdParameters parameters, String format, Context context)
            throws IOException {
        if (AdNetwork.noFill) throw new IOException("no fill for " + provider.getKeys());
        return "<VAST version=\"3.0\"><Ad id=\"" + provider.getKey(0) + "\"><InLine><AdSystem>" + format
                + "</AdSystem><AdTitle>" + parameters.getSize() + "</AdTitle><Creatives/></InLine></Ad></VAST>";
    }
}
