/*
 * Concrete binding for the rename dialog. mapBindings fills four slots: the root LinearLayout at 0
 * and edt_input, tv_cancel and tv_save at 1 to 3, which pass in that order to RenameBinding as
 * input, cancel and save. The flags hold only a pending-rebind mark, which invalidateAll sets and
 * executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallanex.voiceeffects.soundchanger.R;

public final class RenameDialogBinding extends RenameBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.edt_input, 1);
    viewIds.put(R.id.tv_cancel, 2);
    viewIds.put(R.id.tv_save, 3);
  }

  public long dirtyFlags = -1L;

  public RenameDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  private RenameDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (EditText) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    final LinearLayout llDialog = (LinearLayout) bindings[0];
    // Clears the tag that was used to locate the root during mapBindings.
    llDialog.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and requests its first rebind.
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
      // Any nonzero value, including the initial -1, counts as pending.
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
