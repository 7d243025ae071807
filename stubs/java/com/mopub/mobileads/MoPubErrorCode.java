// Stand-in for the MoPub network (no ad network is reachable here): it keeps one blank rewarded video in stock.
package com.mopub.mobileads;

/**
 * Only NO_FILL here; MoPub's enum has many more error codes.
 */
public enum MoPubErrorCode {
    NO_FILL
}
