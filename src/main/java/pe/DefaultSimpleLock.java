/*
 * Thin SimpleLock over a java.util.concurrent Lock; lock and unlock forward directly, so each lock
 * call needs a matching unlock.
 */
package pe;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DefaultSimpleLock implements SimpleLock {
    public final Lock lock;

    /**
     * The int argument is not used; this constructor always wraps a new ReentrantLock.
     */
    public DefaultSimpleLock(int ignored) {
        this(new ReentrantLock());
    }

    public DefaultSimpleLock(Lock lock) {
        super();

        this.lock = lock;
    }

    @Override
    public void lock() {
        this.lock.lock();
    }

    @Override
    public final void unlock() {
        this.lock.unlock();
    }
}
