/*
 * Generic source of a value of type T, returned by get.
 */
package app.supplier;

public interface Supplier<T> {

    T get();
}
