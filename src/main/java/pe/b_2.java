package pe;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Forwards lock and unlock to the wrapped Lock. The int constructor ignores its argument and uses
 * a new ReentrantLock.
 */
public class b_2 implements k_2 {
    public final Lock r;

    public b_2(int i) {
        this((Lock)(new ReentrantLock()));
    }

    public b_2(Lock lock) {
        super();

        this.r = lock;
    }

    @Override
    public void lock() {
        this.r.lock();
    }

    @Override
    public final void unlock() {
        this.r.unlock();
    }
}
