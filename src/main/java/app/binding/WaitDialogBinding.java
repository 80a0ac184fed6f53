/*
 * Concrete binding for the wait dialog. mapBindings finds the root and three id-tagged views, and
 * the constructor passes tv_cancel and tv_ok to WaitDialogBaseBinding as cancel and ok. The flags
 * hold only a pending-rebind mark, since the layout has no variables or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallanex.voiceeffects.soundchanger.R;

/**
 * Binds the wait dialog. fr_ads, tv_cancel and tv_ok take indexes 1 to 3 after the root LinearLayout
 * at 0, giving 4 slots.
 */
public final class WaitDialogBinding extends WaitDialogBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.fr_ads, 1);
    viewIds.put(R.id.tv_cancel, 2);
    viewIds.put(R.id.tv_ok, 3);
  }

  /**
   * Starts at -1, with every bit set, so the binding reads as pending until invalidateAll sets it
   * to 1 and executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  public WaitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  private WaitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3]);
    final FrameLayout frAds = (FrameLayout) bindings[1];
    final LinearLayout rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    // Lets the binding be fetched back from its root view.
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
    synchronized(this) {
      if (dirtyFlags != 0) {
        // Any nonzero flag, including -1, means a rebind is pending.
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
