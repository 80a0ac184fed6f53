/*
 * Binds the player layout. Nineteen view ids map to slots 1 to 19, the view tree is walked into a
 * twenty-slot array, and fourteen of those views are handed to the base by slot. The toolbar,
 * banner frame, controller row, tab container and ad frame are mapped but not exposed as fields.
 * With no variables, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PlayerBinding extends PlayerBaseBinding {
  /**
   * Slot numbers here decide where each view lands in the array the private constructor reads, so
   * changing a number means changing the matching index there too.
   */
  public static final android.util.SparseIntArray sViewIds;
  static {
    sViewIds = new android.util.SparseIntArray();
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.toolbar, 1);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.iv_back, 2);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.btn_save, 3);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.fr_banner, 4);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.rl_controller, 5);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.iv_play_or_pause, 6);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.seek_bar, 7);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_start, 8);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_end, 9);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.iv_volume, 10);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.layout_tab, 11);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.ln_tap_one, 12);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_tap_one, 13);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.view_one, 14);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.ln_tap_two, 15);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_tap_two, 16);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.view_two, 17);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.view_pager, 18);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.fr_ads, 19);
  }

  public PlayerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty is the nineteen mapped ids plus slot 0 for the root element.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewIds));
  }
  private PlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, so the slots are not in sequence. btn_save is
    // slot 3 and goes first, iv_back is slot 2, and tv_end (9) comes before tv_start (8). Each
    // cast throws ClassCastException if the layout holds another view type at that slot.
    super(bindingComponent, root
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[14]
        , (androidx.viewpager2.widget.ViewPager2) bindings[18]
        , (android.view.View) bindings[17]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    // Stores this binding on its root view so it can be found again from that view.
    root.setTag(com.gallanex.voiceeffects.soundchanger.R.id.dataBinding, this);
    // Called last, so the all-ones starting flag becomes 1 and a first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The flag is set under the lock before requestRebind, so a rebind that runs afterwards
        // sees pending work.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until executeBindings clears the flag.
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
