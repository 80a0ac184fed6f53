/*
 * Concrete binding for a layout made of a single root LinearLayout, with no id-tagged views,
 * variables or includes. The flags only record a pending rebind: invalidateAll sets them to 1 and
 * executeBindings clears them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.gallanex.voiceeffects.soundchanger.R;

public final class RootBinding extends BaseRootBinding {
  public long dirtyFlags = -1L;

  public RootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // A one-slot array and null tables, so mapBindings only has to find the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private RootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);
    final LinearLayout rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root.
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty only after the root is tagged, then calls requestRebind().
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    // Schedules executeBindings, which sets the flags back to 0.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
