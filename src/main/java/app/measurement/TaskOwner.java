package app.measurement;

/**
 * Owns measurement tasks ({@link AbstractTask}); the core is the owner.
 */
public interface TaskOwner {
}
