/*
 * Callback with a plain action and one that receives a name string.
 */
package app.base;

public interface ItemActionCallback {
    void onAction();
    void onNameInput(String name);
}
