/*
 * Binds the volume layout. Six ids map to slots 1 to 6, the view tree is walked into a seven-slot
 * array, and only the volume seek bar at slot 3 is passed to SeekBarBaseBinding; the other views
 * are mapped but not kept. invalidateAll sets the dirty flag and executeBindings clears it, since
 * nothing else is bound.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VolumeBinding extends SeekBarBaseBinding {
  public static final android.util.SparseIntArray sViewIds;
  static {
    sViewIds = new android.util.SparseIntArray();
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.layout_adjustment, 1);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_volume, 2);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.sb_volume, 3);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_min, 4);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_max, 5);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.reset, 6);
  }

  public VolumeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the six ids above plus slot 0 for the root element.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
  }
  private VolumeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // sb_volume is slot 3, so bindings[3] becomes the base's seekBar. Anything but a SeekBar there
    // makes the cast throw.
    super(bindingComponent, root
        , (android.widget.SeekBar) bindings[3]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    // Stores this binding on its root view so it can be found from that view.
    root.setTag(com.gallanex.voiceeffects.soundchanger.R.id.dataBinding, this);
    // Overwrites the all-ones starting flag with 1 and asks for the first rebind.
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
    // Any id and value are ignored and true is returned, as the layout has no variables.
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
      // The rebind only clears the flag, after which hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
