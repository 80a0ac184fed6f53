package app.measurement;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.util.Clock;

import util.RunnableHolder;

/**
 * Follows the app's activities: a pause starts a 2 s timer on the main thread, after which the
 * worker sends the app to the background.
 */
public final class ActivityTracker extends AnalyticsCore.Component {
    public final AnalyticsCore core;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RunnableHolder pauseTimer = new RunnableHolder(this);
    public final Engagement engagementTracker = new Engagement();

    ActivityTracker(AnalyticsCore core) {
        this.core = core;
    }

    public Logger getLogger() {
        return core.logger;
    }

    public Clock getClock() {
        return core.clock;
    }

    public Config getConfig() {
        return core.config;
    }

    public AnalyticsCore.Scheduler getScheduler() {
        return core.scheduler;
    }

    public void checkOnWorkerThread() {
        core.scheduler.checkOnWorkerThread();
    }

    public void checkInitialized() {
        AnalyticsCore.requireInitialized(this);
    }

    /** The pause timer ran out: logs the "_ab" event at the time the pause was handled. */
    public void onPauseElapsed(long time, long pauseTime) {
        checkOnWorkerThread();
        getLogger().verbose.logWithValue(pauseTime, "Application going to the background, pause time");
        core.eventLogger.logEvent("auto", "_ab", new Bundle(), time);
    }

    /** Engagement timing while an activity is shown. */
    public final class Engagement {
        public final Timer timer = new Timer();
    }

    /** A runnable due on the tracker's handler. */
    public final class Timer {
        public Runnable pending;

        public void cancel() {
            if (pending != null) {
                handler.removeCallbacks(pending);
                pending = null;
            }
        }
    }
}
