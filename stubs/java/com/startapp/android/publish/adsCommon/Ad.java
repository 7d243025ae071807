// Stand-in for the StartApp network (no ad network is reachable here): it keeps one blank ad in stock.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
