/*
 * Binds the splash layout without exposing any view. Three ids are mapped into a four-slot array,
 * but only slot 0, the root, is read, to clear its tag. The binding still registers itself on the
 * root and runs the usual dirty-flag cycle, in which invalidateAll sets the flag and
 * executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SplashScreenBinding extends BaseDataBinding {
  public static final android.util.SparseIntArray sViewIds;
  static {
    sViewIds = new android.util.SparseIntArray();
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.gl_horizontal_50, 1);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.img_splash, 2);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.txtAds, 3);
  }

  public SplashScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: three ids plus slot 0. Those three views are mapped even though none of them is
    // kept.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
  }
  private SplashScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // BaseDataBinding takes only the root, so no slot beyond 0 is used.
    super(bindingComponent, root);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.gallanex.voiceeffects.soundchanger.R.id.dataBinding, this);
    // Turns the all-ones starting flag into 1 and schedules the first rebind.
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
    // Any id and value are ignored and true is returned.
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
      // Clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
