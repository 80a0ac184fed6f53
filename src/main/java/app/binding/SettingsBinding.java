/*
 * Binds the settings layout. Six ids map to slots 1 to 6, the view tree is walked into a
 * seven-slot array, and five views go to the base by slot, which leaves the toolbar mapped but
 * unexposed. The dirty-flag cycle matches the other screens: invalidateAll sets the flag,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SettingsBinding extends SettingsBaseBinding {
  public static final android.util.SparseIntArray sViewIds;
  static {
    sViewIds = new android.util.SparseIntArray();
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.toolbar, 1);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.iv_back, 2);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.ln_language, 3);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.ln_rate_us, 4);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.ln_privacy_policy, 5);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_version, 6);
  }

  public SettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the six ids above plus slot 0 for the root element.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
  }
  private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // ln_privacy_policy is slot 5 and ln_rate_us is slot 4, but the base takes the privacy-policy
    // row first, so index 5 appears before index 4. The root at slot 0 is a LinearLayout on this
    // screen.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be looked up from that view.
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
    // Ignores the id and value and returns true for any input, as there are no variables.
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
      // No view depends on data, so the rebind only clears the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
