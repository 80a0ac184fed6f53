/*
 * Counts consecutive request failures and decides when the next attempt may go out. Callers report
 * each HTTP status to onResponse, which either clears the count or raises it and sets
 * retryAfterMillis from computeDelay. canRetryNow then compares the clock to that deadline. Every
 * method is synchronized on the instance, so the shared fields stay consistent across threads.
 */
package app.retry;

import java.util.concurrent.TimeUnit;

import timing.Tracker;

public final class RetryPolicy {

    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public static final long LONG_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24);

    public final Tracker tracker = Tracker.getInstance();
    /**
     * Zero means no delay is in force, and canRetryNow ignores retryAfterMillis in that case.
     */
    public int failureCount;
    public long retryAfterMillis;

    public RetryPolicy() {
    }

    public synchronized boolean canRetryNow() {
        if (failureCount == 0) {
            return true;
        }
        return System.currentTimeMillis() > retryAfterMillis;
    }

    public synchronized void onResponse(int statusCode) {
        // Success codes plus 401 and 404 clear the count; every other code counts as a failure.
        boolean shouldReset = (statusCode >= 200 && statusCode < 300) || statusCode == 401 || statusCode == 404;
        if (shouldReset) {
            reset();
            return;
        }
        failureCount++;
        // Called after the increment, so the first failure uses 2 to the power 1.
        long delay = computeDelay(statusCode);
        long now = System.currentTimeMillis();
        retryAfterMillis = now + delay;
    }

    /**
     * Leaves retryAfterMillis as it is; a zero count alone lets canRetryNow pass.
     */
    public synchronized void reset() {
        failureCount = 0;
    }

    public synchronized long computeDelay(int statusCode) {
        // With failureCount 3 and a 503, the delay is 8 plus 0 to 999 truncated random
        // milliseconds, giving 8 to 1007 ms. Codes other than 429 and 5xx wait a full day.
        boolean shouldBackoff = statusCode == 429 || (statusCode >= 500 && statusCode < 600);
        if (!shouldBackoff) {
            return LONG_DELAY_MILLIS;
        }
        // exponential backoff plus up to one second of random jitter, capped
        return (long) Math.min(Math.pow(2.0, failureCount) + (long) (Math.random() * 1000.0), MAX_BACKOFF_MILLIS);
    }
}
