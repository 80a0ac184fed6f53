package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.gallanex.voiceeffects.soundchanger.R;

/**
 * Binds the player layout. Indexes 1 to 6 come from viewIds and the root RelativeLayout takes
 * index 0, so the array passed to mapBindings has 7 slots.
 */
public final class MusicPlayerBinding extends MusicPlayerBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.iv_back, 2);
    viewIds.put(R.id.lottie_player, 3);
    viewIds.put(R.id.file_name, 4);
    viewIds.put(R.id.ll_control, 5);
    viewIds.put(R.id.player_view, 6);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll() replaces it with 1.
   */
  public long dirtyFlags = -1L;

  public MusicPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
  }

  // Views are mapped before the super constructor runs and handed in here.
  private MusicPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view's type in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, (TextView) bindings[4], (ImageView) bindings[2], (LottieAnimationView) bindings[3], (PlayerView) bindings[6]);
    final LinearLayout llControl = (LinearLayout) bindings[5];
    final RelativeLayout rlToolbar = (RelativeLayout) bindings[1];
    final RelativeLayout rlPlay = (RelativeLayout) bindings[0];
    rlPlay.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can be fetched from that
    // view.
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
