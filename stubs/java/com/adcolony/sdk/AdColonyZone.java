// Stand-in for the AdColony network (no ad network is reachable here): it keeps one blank ad in stock.
package com.adcolony.sdk;

public class AdColonyZone {
}
