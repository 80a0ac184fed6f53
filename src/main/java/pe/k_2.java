package pe;

/**
 * pe.b_2 forwards these calls to a Lock, so pair every lock with an unlock.
 */
public interface k_2 {
    void lock();

    void unlock();
}
