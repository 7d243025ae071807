// Stand-in for the ad SDK's executor: runs doInBackground on a worker thread and the callback on the
// main thread, none after cancel().
package com.telveza.ads.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static final TaskExecutor sInstance = new TaskExecutor();
    private final ExecutorService workers = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return sInstance;
    }

    public void execute(final BackgroundTask task) {
        final Handler main = new Handler(Looper.getMainLooper());
        workers.execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                Throwable failure = null;
                try {
                    result = task.doInBackground();
                } catch (Throwable t) {
                    failure = t;
                }
                final Object done = result;
                final Throwable failed = failure;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (task.isCancelled()) return;
                        if (failed == null) task.onCompleted(done);
                        else task.onFailed(failed);
                    }
                });
            }
        });
    }
}
