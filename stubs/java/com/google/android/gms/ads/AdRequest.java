// Stand-in for the AdMob network (no ad network is reachable here): it keeps one blank ad in stock.
package com.google.android.gms.ads;

public class AdRequest {
}
