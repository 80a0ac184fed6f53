/*
 * Abstract callback that holds a fixed value and leaves execute to subclasses.
 */
package util.callback;

public abstract class PermissionRequester<T> {
    public final T value;

    public PermissionRequester(T value) {
        this.value = value;
    }

    public abstract void execute(int num, String[] args);
}
