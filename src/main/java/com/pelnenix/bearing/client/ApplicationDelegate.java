/*
 * Tracks whether the app has a started activity: at startup it registers an observer on the
 * process-wide lifecycle, which sets a shared flag on start and clears it on stop, and
 * isInForeground reads that flag.
 */
package com.pelnenix.bearing.client;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class ApplicationDelegate extends Application {

    /**
     * Stays false until the first process start event arrives.
     */
    private boolean inForeground;

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new CCProcessLifecycleObserver());
    }

    public boolean isInForeground() {
        return inForeground;
    }

    /**
     * Non-static, so its handlers write the enclosing application's flag.
     */
    class CCProcessLifecycleObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        void onAppEnterForeground() {
            inForeground = true;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        void onAppEnterBackground() {
            inForeground = false;
        }
    }
}
