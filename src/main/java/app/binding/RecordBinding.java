/*
 * Binds the recording layout. Eight view ids map to slots 1 to 8, the view tree is walked into a
 * nine-slot array, and six of those views go to the superclass constructor by slot, including two
 * Lottie animation views. The toolbar and ad frame are mapped but not passed on. invalidateAll
 * sets the dirty flag and executeBindings clears it, with nothing else to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RecordBinding extends RecordBaseBinding {
  public static final android.util.SparseIntArray sViewIds;
  static {
    sViewIds = new android.util.SparseIntArray();
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.toolbar, 1);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.iv_back, 2);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.iv_record, 3);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.tv_time, 4);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.animation_view, 5);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.iv_close, 6);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.iv_play_or_stop, 7);
    sViewIds.put(com.gallanex.voiceeffects.soundchanger.R.id.fr_ads, 8);
  }

  public RecordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the eight ids above plus slot 0 for the root element.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewIds));
  }
  private RecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the superclass constructor's parameter order: animation_view (5), iv_back (2),
    // iv_close (6), iv_play_or_stop (7), iv_record (3) cast as a Lottie view, then tv_time (4).
    super(bindingComponent, root
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    // Lets this binding be retrieved from its root view.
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
    // Any variable id is accepted and ignored, and true is returned.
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
      // Clearing the flag is the whole rebind, after which hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
