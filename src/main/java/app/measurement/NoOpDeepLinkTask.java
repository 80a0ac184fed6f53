package app.measurement;

/**
 * A no-op implementation of AbstractTask.
 * It does not perform any operations and always returns false for isEnabled().
 */
public final class NoOpDeepLinkTask extends AbstractTask {

    /**
     * Only passes the owner to AbstractTask; this task keeps no state of its own.
     */
    public NoOpDeepLinkTask(TaskOwner owner) {
        super(owner);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
