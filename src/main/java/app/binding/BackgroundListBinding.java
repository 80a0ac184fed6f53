/*
 * Binds the background list layout with the same flow as the adjustment screen. A two-entry id
 * table drives a walk of the view tree into a three-slot array, and the progress bar and recycler
 * view are then picked out by slot. invalidateAll sets the dirty flag and executeBindings clears
 * it, with no view updates in between.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BackgroundListBinding extends BackgroundListBaseBinding {
  public static final android.util.SparseIntArray sViewIds;
  static {
    sViewIds = new android.util.SparseIntArray();
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.rcl_background, 1);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.progress, 2);
  }

  public BackgroundListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: rcl_background at 1, progress at 2, and slot 0 for the root element.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
  }
  private BackgroundListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes progress and slot 1 the recycler view, following the base constructor's
    // argument order. The wrong view type at either slot makes the cast throw.
    super(bindingComponent, root
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Lets this binding be found again from its root view.
    root.setTag(com.gallanex.voiceeffects.soundchanger.R.id.dataBinding, this);
    // Replaces the field's all-ones starting value with 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables: any id is accepted, nothing is stored, and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, since no view depends on data.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
