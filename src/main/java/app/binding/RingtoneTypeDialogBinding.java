/*
 * Concrete binding for the ringtone type dialog. mapBindings places the root LinearLayout at slot
 * 0 and the five id-tagged views at slots 1 to 5, and the constructor passes slots 1 to 5 to
 * RingtoneTypeBinding in order. The flags only mark whether a rebind is pending; with no
 * variables, executeBindings just clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallanex.voiceeffects.soundchanger.R;

public final class RingtoneTypeDialogBinding extends RingtoneTypeBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.rb_ringtone, 1);
    viewIds.put(R.id.rb_alarm, 2);
    viewIds.put(R.id.rb_notification, 3);
    viewIds.put(R.id.tv_cancel, 4);
    viewIds.put(R.id.tv_save, 5);
  }

  /**
   * Every bit is set until the constructor's invalidateAll() sets the value to 1.
   */
  public long dirtyFlags = -1L;

  public RingtoneTypeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 6 slots: the root plus five ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
  }

  private RingtoneTypeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (RadioButton) bindings[1], (RadioButton) bindings[2], (RadioButton) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    final LinearLayout llDialog = (LinearLayout) bindings[0];
    llDialog.setTag(null);
    // Ties this binding to its root view under R.id.dataBinding.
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
    // The flags are read under the same lock that executeBindings() and invalidateAll() use.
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
    // Called outside the synchronized block, after the flag is set.
    requestRebind();
  }

  /**
   * Returns true for any id, so a caller gets the same result whether or not the id is known.
   */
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
