package app.measurement;

/**
 * A named setting with its default; {@link Config} reads overrides by the name.
 */
public final class Flag<T> {
    public final String name;
    public final T defaultValue;

    public Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
