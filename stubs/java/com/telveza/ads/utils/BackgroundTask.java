// Stand-in for the ad SDK's background task: work off the main thread, its result back on it.
package com.telveza.ads.utils;

public abstract class BackgroundTask {
    private volatile boolean cancelled = false;

    protected abstract Object doInBackground() throws Throwable;

    protected abstract void onCompleted(Object result);

    protected abstract void onFailed(Throwable reason);

    public void cancel() {
        cancelled = true;
    }

    boolean isCancelled() {
        return cancelled;
    }
}
