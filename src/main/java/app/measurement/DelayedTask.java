/*
 * When its handler fires, this task posts itself to the tracker's scheduler wrapped in an
 * IndexedRunnable with index 3. This moves the work from the handler onto the scheduler, carrying
 * the scheduling time and the pause time.
 */
package app.measurement;

import util.IndexedRunnable;
import util.RunnableHolder;

public final class DelayedTask implements Runnable {
    public final RunnableHolder owner;
    public final long time;
    public final long pauseTime;

    public DelayedTask(RunnableHolder owner, long time, long pauseTime) {
        this.owner = owner;
        this.time = time;
        this.pauseTime = pauseTime;
    }

    @Override
    public final void run() {
        ActivityTracker activityTracker = (ActivityTracker) this.owner.target;
        activityTracker.getScheduler().post(new IndexedRunnable(3, this));
    }
}
