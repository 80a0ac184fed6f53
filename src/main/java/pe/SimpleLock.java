package pe;

/**
 * pe.DefaultSimpleLock forwards these calls to a Lock, so pair every lock with an unlock.
 */
public interface SimpleLock {
    void lock();

    void unlock();
}
