/*
 * Single hook a root component implements; HiltApplicationBase calls it from onCreate.
 */
package app.di;

public interface Injector {
    void inject();
}
