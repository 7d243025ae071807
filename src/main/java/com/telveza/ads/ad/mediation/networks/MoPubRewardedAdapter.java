/*
 * Adapts MoPub rewarded video to the mediation adapter interface, with the adapter itself as the
 * SDK's rewarded video listener. initialize hands the provider to ClientMetadata and sets up
 * rewarded video for the adapter's activity. It then registers the listener, takes the ad unit id
 * from the provider's first key and runs the MoPub lifecycle calls. loadRequested records whether
 * load or show came last, and that decides how load results are reported. resume and pause pass
 * activity lifecycle on to MoPub.
 */
package com.telveza.ads.ad.mediation.networks;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.telveza.ads.ad.mediation.MediationAdapter;
import com.telveza.ads.ad.mediation.MediationCallback;
import com.telveza.ads.ad.mediation.MediationSettings;
import com.telveza.ads.utils.Logger;
import com.mopub.common.ClientMetadata;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.Set;

public class MoPubRewardedAdapter extends MediationAdapter implements MoPubRewardedVideoListener {

    private String placementId;
    /**
     * True after load and false after show; it starts false, so a load callback that arrives
     * before any load() is treated as coming after show.
     */
    private boolean loadRequested = false;

    public MoPubRewardedAdapter() {
    }

    @Override
    public void initialize(Context context, MediationSettings settings, MediationCallback callback) {
        super.initialize(context, settings, callback);
        // This sets a static field, so it holds the provider of whichever adapter was initialized
        // last.
        ClientMetadata.ad = settings.getProvider();
        MoPubRewardedVideos.initializeRewardedVideo(getActivity());
        MoPubRewardedVideos.setRewardedVideoListener(this);
        placementId = settings.getProvider().getKey(0);

        // onCreate then onResume puts MoPub's view of the activity into the created and resumed
        // state.
        MoPub.onCreate(getActivity());
        MoPub.onResume(getActivity());
    }

    @Override
    public void load() {
        // Set before the request so that its success or failure is reported as the load result.
        loadRequested = true;
        reportRequest();
        MoPubRewardedVideos.loadRewardedVideo(placementId);
    }

    @Override
    public void show() {
        loadRequested = false;
        // Clearing the flag first means that a video still loading at this point is shown from
        // onRewardedVideoLoadSuccess, and a failure is reported against the show.
        MoPubRewardedVideos.showRewardedVideo(placementId);
    }

    public void resume(Activity activity) {
        Logger.log(getClass().getName(), "onStart");
        MoPub.onResume(activity);
    }

    public void pause() {
        Logger.log(getClass().getName(), "onStop");
        // Unlike resume, pause uses the adapter's own activity rather than an argument.
        MoPub.onPause(getActivity());
    }

    @Override
    public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
        // when show() was already called, the video is shown as soon as it arrives
        if (loadRequested) notifyLoaded();
        else MoPubRewardedVideos.showRewardedVideo(placementId);
    }

    @Override
    public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        // The error code is added to the load failure message, for example
        // "onRewardedVideoLoadFailure - " followed by the code's text.
        if (loadRequested) {
            notifyLoadFailed("onRewardedVideoLoadFailure - " + errorCode.toString());
        } else {
            notifyShowFailed();
        }
    }

    @Override
    public void onRewardedVideoStarted(@NonNull String adUnitId) {

    }

    @Override
    public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {

    }

    @Override
    public void onRewardedVideoClosed(@NonNull String adUnitId) {

    }

    @Override
    public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {

    }
}
