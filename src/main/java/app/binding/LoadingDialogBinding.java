/*
 * Concrete binding for a dialog layout with one mapped view: the title TextView at slot 1, beside
 * the root LinearLayout at slot 0. It tracks only whether a rebind is pending. The constructor and
 * invalidateAll set the flags to 1 and request a rebind, executeBindings clears them, and
 * hasPendingBindings reports them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallanex.voiceeffects.soundchanger.R;

public final class LoadingDialogBinding extends TitleBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.tv_title, 1);
  }

  /**
   * Every bit is set until the constructor's invalidateAll() sets the value to 1.
   */
  public long dirtyFlags = -1L;

  public LoadingDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 2 slots: the root at 0 and tv_title at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private LoadingDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    final LinearLayout llTitle = (LinearLayout) bindings[0];
    llTitle.setTag(null);
    // Registers this binding on the root view so the library can look it up from that view later.
    root.setTag(R.id.dataBinding, this);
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
    // Reads the flags under the same lock that invalidateAll() and executeBindings() write them with.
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
