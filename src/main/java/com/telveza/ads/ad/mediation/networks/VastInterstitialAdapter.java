/*
 * Fetches VAST markup in the background and plays it in a full screen video activity. load starts
 * a MarkupFetchTask on the shared TaskExecutor. On success the task stores the markup and reports
 * loaded; on failure it reports a load failure. show opens a portrait or landscape video activity
 * with the stored markup. markupTask marks the current fetch, so results from replaced or
 * cancelled tasks are dropped, and destroy cancels it.
 */
package com.telveza.ads.ad.mediation.networks;

import android.content.Context;

import com.telveza.ads.activities.FullScreenActivity;
import com.telveza.ads.activities.video.VideoLandscapeActivity;
import com.telveza.ads.activities.video.VideoPortraitActivity;
import com.telveza.ads.ad.MarkupFetcher;
import com.telveza.ads.ad.mediation.AdControl;
import com.telveza.ads.ad.mediation.MediationAdapter;
import com.telveza.ads.ad.mediation.MediationCallback;
import com.telveza.ads.utils.BackgroundTask;
import com.telveza.ads.utils.Logger;
import com.telveza.ads.utils.TaskExecutor;

public class VastInterstitialAdapter extends MediationAdapter {

    private MarkupFetchTask markupTask;
    private String adMarkup;

    public VastInterstitialAdapter() {
    }

    @Override
    public void load() {
        Logger.log(TAG, "preloadAd()");
        // Replacing the field makes any earlier task stale, and the markupTask == this checks then
        // discard its result.
        markupTask = new MarkupFetchTask();
        TaskExecutor.getInstance().execute(markupTask);
    }

    @Override
    public void show() {
        Logger.log(TAG, "showAd");
        // Showing with no markup reports a load failure, not a show failure.
        if (adMarkup == null) {
            notifyLoadFailed("no ad");
            return;
        }

        ((AdControl) getCallback()).notifyReward(false);

        Context context = getContext();
        // Portrait is picked only when the height is greater than the width: 320x480 gives
        // portrait, while 480x320 and a square 300x300 give landscape.
        Class activityClass = getSettings().getAdParameters().getSize().getHeight()
                > getSettings().getAdParameters().getSize().getWidth() ? VideoPortraitActivity.class : VideoLandscapeActivity.class;
        FullScreenActivity.show(context, activityClass, getSettings(), "vast", adMarkup);
    }

    @Override
    public void destroy(MediationCallback callback) {
        Logger.log(TAG, "destroy");
        super.destroy(callback);
        if (markupTask != null) {
            // Cancelled and set to null, so a result that still arrives fails the markupTask ==
            // this check.
            markupTask.cancel();
            markupTask = null;
        }
    }

    private static final String TAG = "VastInterstitialAdapter";

    private class MarkupFetchTask extends BackgroundTask {

        @Override
        protected Object doInBackground() throws Throwable {
            return fetchMarkup();
        }

        @Override
        protected void onCompleted(Object result) {
            // The cast depends on doInBackground returning the String from fetchMarkup.
            handleMarkup((String) result);
        }


        protected String fetchMarkup() throws Exception {
            Logger.log(TAG, "doInBackground");
            // Runs inside doInBackground, so this fetch works off the thread that called load.
            return MarkupFetcher.fetch(
                    getSettings().getProvider(),
                    getSettings().getAdParameters(),
                    "vast",
                    getContext());
        }

        protected void handleMarkup(String result) {
            Logger.d(TAG, "onCompleted() result -> " + result);

            // results of a replaced or cancelled task are ignored
            if (markupTask == this) {
                // adMarkup is stored before loaded is reported, so a show triggered by that notice
                // finds the markup.
                adMarkup = result;
                notifyLoaded();
            }
        }

        @Override
        protected void onFailed(Throwable reason) {
            Logger.log(TAG, "onFailed");

            // Failures from stale tasks are ignored in the same way as their results.
            if (markupTask == this)
                notifyLoadFailed("Ad loading failed: " + reason.getMessage());
        }
    }
}
