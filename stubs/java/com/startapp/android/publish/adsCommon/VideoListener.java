// Stand-in for the StartApp network (no ad network is reachable here): told when a rewarded video plays to its end.
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
    void onVideoCompleted();
}
