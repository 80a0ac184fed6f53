/*
 * Runs on the worker thread when an activity pauses. It logs the pause time, then schedules a
 * DelayedTask two seconds later through the pause timer's handler. When auto tracking is enabled,
 * it also cancels the engagement timer.
 */
package app.measurement;

import util.RunnableHolder;

public final class ActivityPausedTask implements Runnable {
    public final long pauseTime;
    public final ActivityTracker owner;

    @Override
    public final void run() {
        ActivityTracker activityTracker = this.owner;

        activityTracker.checkOnWorkerThread();
        activityTracker.checkInitialized();
        activityTracker.getLogger().verbose.logWithValue(pauseTime, "Activity paused, time");

        RunnableHolder pauseTimer = activityTracker.pauseTimer;
        ActivityTracker tracker = (ActivityTracker) pauseTimer.target;
        tracker.getClock().getClass();
        // The DelayedTask records the current wall-clock time next to the pause time, and is kept
        // in pending, replacing any earlier one.
        pauseTimer.pending = new DelayedTask(pauseTimer, System.currentTimeMillis(), pauseTime);
        tracker.handler.postDelayed(pauseTimer.pending, 2000L);

        if (activityTracker.getConfig().isAutoTrackingEnabled()) {
            activityTracker.engagementTracker.timer.cancel();
        }
    }

    public ActivityPausedTask(ActivityTracker activityTracker, long pauseTime) {
        this.pauseTime = pauseTime;
        this.owner = activityTracker;
    }
}
