package app.measurement;

/**
 * A measurement task run for its owner; isEnabled tells whether it does any work.
 */
public abstract class AbstractTask {
    public final TaskOwner owner;

    protected AbstractTask(TaskOwner owner) {
        this.owner = owner;
    }

    public abstract boolean isEnabled();
}
