// Stand-in for the ad SDK's debug switch.
package com.telveza.ads.utils;

public class D {
    public static void setDebug(boolean debug, String key) {
        Logger.setEnabled(debug);
    }
}
