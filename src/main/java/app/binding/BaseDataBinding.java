/*
 * Base for layout bindings that expose no view fields; it only passes the root on, with no
 * observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
  public BaseDataBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
