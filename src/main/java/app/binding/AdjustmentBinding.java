/*
 * Binds the adjustment layout. A static table gives each view id a slot, and the public
 * constructor walks the view tree into an 18-slot array. The private constructor then picks the
 * amplify layout and the three seek bars out of that array by slot. There are no variables, so the
 * rebind cycle only moves one dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdjustmentBinding extends AdjustmentBaseBinding {
  /**
   * Slot numbers here fix where each view lands in the array the private constructor reads, so
   * changing a number means changing the matching index there too. Slot 0 is not assigned here and
   * holds the root element.
   */
  public static final android.util.SparseIntArray sViewIds;
  static {
    sViewIds = new android.util.SparseIntArray();
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.layout_adjustment, 1);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_pitch, 2);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.sb_pitch, 3);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_min_pitch, 4);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_max_pitch, 5);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.reset_pitch, 6);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_speed, 7);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.sb_speed, 8);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_min_speed, 9);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_max_speed, 10);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.reset_speed, 11);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.layout_amplify, 12);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_amplify, 13);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.sb_amplify, 14);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_min_amplify, 15);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_max_amplify, 16);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.reset_amplify, 17);
  }

  public AdjustmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the 17 ids in the table plus slot 0 for the root element.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewIds));
  }
  /**
   * Views are picked by their slots in sViewIds: layout_amplify is 12, sb_amplify 14, sb_pitch 3
   * and sb_speed 8, in the base constructor's argument order. A view of another type at a slot
   * makes its cast throw ClassCastException.
   */
  private AdjustmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.SeekBar) bindings[14]
        , (android.widget.SeekBar) bindings[3]
        , (android.widget.SeekBar) bindings[8]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    // Storing this binding on its root view lets it be looked up again from that view.
    root.setTag(com.gallanex.voiceeffects.soundchanger.R.id.dataBinding, this);
    // Runs last, so the flag it sets replaces the all-ones value the field starts with and a first
    // rebind is scheduled.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // The flag is read and written only under this object's lock, so a rebind and a caller of
    // hasPendingBindings see a consistent value.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until executeBindings has cleared the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
