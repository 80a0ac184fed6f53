package util;

import app.measurement.ActivityTracker;
import app.measurement.DelayedTask;

/**
 * Runs the job chosen by its index on its target. Index 3: a pause whose delay has run out
 * (target is an {@link DelayedTask}); its tracker sends the app to the background.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object target;

    public IndexedRunnable(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        if (index != 3) {
            throw new IllegalArgumentException("No job for index " + index);
        }
        DelayedTask task = (DelayedTask) target;
        ((ActivityTracker) task.owner.target).onPauseElapsed(task.time, task.pauseTime);
    }
}
