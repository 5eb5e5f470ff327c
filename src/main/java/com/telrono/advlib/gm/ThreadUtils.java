/*
 * Gives the adapters one shared cached pool for background work, and a way to reach the main
 * looper through that pool. Because of this, view work returns to the caller at once and runs on
 * the main thread only when its looper next turns.
 */
package com.telrono.advlib.gm;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs the adapters' work off the calling thread, on one shared pool, and hands view work from
 * that pool to the main (UI) thread.
 */
public class ThreadUtils {
    /**
     * A cached pool makes threads on demand and reuses idle ones; nothing in this class ever shuts
     * it down.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void runOnThreadPool(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static <T> Future<T> runOnThreadPool(Callable<T> callable) {
        return POOL.submit(callable);
    }

    public static void runOnUIThreadByThreadPool(final Runnable runnable) {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                // A Handler on the main looper is made on the pool thread for each call. The
                // runnable therefore runs only after the caller has returned and the main looper
                // has been turned.
                new Handler(Looper.getMainLooper()).post(runnable);
            }
        });
    }
}
