/*
 * Abstract base for bindings that expose only their root view and observe no fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRootBinding extends ViewDataBinding {
  public BaseRootBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
