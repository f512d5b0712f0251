// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Tracks whether the app is in the foreground by counting started activities. EasyActivity
 * registers it with the application; a new application starts a fresh count.
 */
public class AppLifecycle implements Application.ActivityLifecycleCallbacks {
    private static final AppLifecycle INSTANCE = new AppLifecycle();

    private Application application;
    private int startedCount;
    private boolean wasInBackground;
    private boolean returningToForeground;
    private boolean goingToBackground;

    public static AppLifecycle getInstance() {
        return INSTANCE;
    }

    synchronized void register(Application application) {
        if (application == null || this.application == application) {
            return;
        }
        if (this.application != null) {
            this.application.unregisterActivityLifecycleCallbacks(this);
        }
        this.application = application;
        startedCount = 0;
        wasInBackground = false;
        returningToForeground = false;
        goingToBackground = false;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * True from the start that brought the app back from the background until the next start or
     * stop. The very first start is not a return.
     */
    public boolean isReturningToForeground() {
        return returningToForeground;
    }

    /**
     * True from the stop that left no activity started until the next start or stop. A stop for a
     * configuration change does not count.
     */
    public boolean isGoingToBackground() {
        return goingToBackground;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        returningToForeground = startedCount == 0 && wasInBackground;
        goingToBackground = false;
        startedCount++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
        goingToBackground = startedCount == 0 && !activity.isChangingConfigurations();
        if (goingToBackground) {
            wasInBackground = true;
        }
        returningToForeground = false;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
