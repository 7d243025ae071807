// Stand-in for the ad SDK's base of the network adapters: it keeps what initialize hands it and
// passes the adapter's reports on to its callback.
package com.telveza.ads.ad.mediation;

import android.app.Activity;
import android.content.Context;

import com.AnalyticsUtils;

public abstract class MediationAdapter {
    protected MediationCallback callback;
    private Context context;
    private MediationSettings settings;

    public void initialize(Context context, MediationSettings settings, MediationCallback callback) {
        this.context = context;
        this.settings = settings;
        this.callback = callback;
    }

    public abstract void load();

    public abstract void show();

    /** After this the adapter reports nothing more. */
    public void destroy(MediationCallback callback) {
        this.callback = null;
    }

    protected void notifyLoaded() {
        if (callback != null) callback.onLoaded();
    }

    protected void notifyLoadFailed(String reason) {
        if (callback != null) callback.onLoadFailed(reason);
    }

    protected void notifyShown() {
        if (callback != null) callback.onShown();
    }

    protected void notifyShowFailed() {
        if (callback != null) callback.onShowFailed();
    }

    protected void reportRequest() {
        AnalyticsUtils.forceSendRequest(this, settings.getAdParameters(), context, "vast");
    }

    public MediationSettings getSettings() {
        return settings;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return (Activity) context;
    }

    public MediationProvider getProvider() {
        return settings.getProvider();
    }

    public MediationCallback getCallback() {
        return callback;
    }
}
