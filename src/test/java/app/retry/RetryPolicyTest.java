/*
 * Drives a retry policy with HTTP status codes and reads its package-visible failureCount and
 * retryAfterMillis directly. Codes 200, 299, 401 and 404 clear any wait. 503, 429 and 500 back off
 * exponentially up to MAX_BACKOFF_MILLIS, and 403 and 600 wait LONG_DELAY_MILLIS.
 */
package app.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RetryPolicyTest {
    @Test
    public void successUnauthorizedAndNotFoundReset() {
        RetryPolicy policy = new RetryPolicy();
        for (int code : new int[] {200, 299, 401, 404}) {
            // A 400 first puts the policy into a waiting state, so each code in the loop is seen
            // to clear it.
            policy.onResponse(400);
            assertFalse(policy.canRetryNow());
            policy.onResponse(code);
            assertTrue(policy.canRetryNow());
        }
    }

    @Test
    public void tooManyRequestsAndServerErrorsBackOffExponentiallyToCap() {
        RetryPolicy policy = new RetryPolicy();
        policy.failureCount = 9;
        long before = System.currentTimeMillis();
        policy.onResponse(503);
        assertEquals(10, policy.failureCount);
        long wait = policy.retryAfterMillis - before;
        // With failureCount 10 the wait must lie between 1024 and 2024 ms, with the upper bound
        // widened by the time the call took.
        assertTrue(wait >= 1024 && wait < 2024 + (System.currentTimeMillis() - before));
        assertFalse(policy.canRetryNow());
        long delay = policy.computeDelay(429);
        assertTrue(delay >= 1024 && delay < 2024);
        policy.failureCount = 30;
        // failureCount 30 is far past the cap, so computeDelay must return MAX_BACKOFF_MILLIS
        // exactly.
        assertEquals(RetryPolicy.MAX_BACKOFF_MILLIS, policy.computeDelay(500));
    }

    @Test
    public void otherFailuresWaitADay() {
        RetryPolicy policy = new RetryPolicy();
        policy.onResponse(403);
        assertEquals(RetryPolicy.LONG_DELAY_MILLIS, policy.computeDelay(403));
        assertEquals(RetryPolicy.LONG_DELAY_MILLIS, policy.computeDelay(600));
        assertTrue(policy.retryAfterMillis - System.currentTimeMillis() > RetryPolicy.LONG_DELAY_MILLIS - 60_000L);
    }
}
