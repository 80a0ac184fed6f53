/*
 * Binds the text input layout. Seven ids map to slots 1 to 7, the view tree is walked into an
 * eight-slot array, and five views go to the base by slot; the toolbar and banner frame are mapped
 * but not exposed. invalidateAll sets the dirty flag, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextInputBinding extends TextInputBaseBinding {
  public static final android.util.SparseIntArray sViewIds;
  static {
    sViewIds = new android.util.SparseIntArray();
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.toolbar, 1);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.iv_back, 2);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_locate, 3);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.input, 4);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.imv_play_text, 5);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_next, 6);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.fr_banner, 7);
  }

  public TextInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the seven ids above plus slot 0 for the root element.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
  }
  private TextInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order starts with imv_play_text (5) and input (4), then iv_back (2), tv_locate (3)
    // and tv_next (6). A view of another type at any slot makes its cast throw ClassCastException.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Lets this binding be retrieved from its root view later.
    root.setTag(com.gallanex.voiceeffects.soundchanger.R.id.dataBinding, this);
    // Replaces the all-ones starting flag with 1 and schedules the first rebind.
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
    // There are no variables, so any input is ignored and true is returned.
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
      // Nothing is bound; clearing the flag makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
