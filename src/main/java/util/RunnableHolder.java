package util;

/**
 * Holds a target object and the runnable now pending for it (posted by the target's owner).
 */
public final class RunnableHolder {
    public final Object target;
    public Runnable pending;

    public RunnableHolder(Object target) {
        this.target = target;
    }
}
