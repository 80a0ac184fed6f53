/*
 * Concrete binding for a layout with no variables or includes. mapBindings fills a nine-slot
 * array, the constructor hands the back button and the list to FolderBinding, and the dirty flags
 * only record whether a rebind is pending. executeBindings has no expressions to evaluate, so a
 * rebind just clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanex.voiceeffects.soundchanger.R;

public final class FolderMediaBinding extends FolderBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // These ids take slots 1 to 8; slot 0 is the root ConstraintLayout, which gives the size 9
    // passed to mapBindings.
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.iv_back, 2);
    viewIds.put(R.id.tv_all_files, 3);
    viewIds.put(R.id.rcl_files, 4);
    viewIds.put(R.id.rl_folder_media, 5);
    viewIds.put(R.id.rv_folder_media, 6);
    viewIds.put(R.id.progress_folder, 7);
    viewIds.put(R.id.fr_banner, 8);
  }

  /**
   * Starts at -1, with all bits set, so the binding reads as pending before invalidateAll runs;
   * the constructor's call then replaces it with 1.
   */
  public long dirtyFlags = -1L;

  public FolderMediaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
  }

  private FolderMediaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // back comes from slot 2 (iv_back) and list from slot 4 (rcl_files), not from the RecyclerView
    // at slot 6.
    super(bindingComponent, root, (ImageView) bindings[2], (RecyclerView) bindings[4]);
    final FrameLayout frBanner = (FrameLayout) bindings[8];
    final ProgressBar progressFolder = (ProgressBar) bindings[7];
    final RelativeLayout rlFolderMedia = (RelativeLayout) bindings[5];
    final RecyclerView rvFolderMedia = (RecyclerView) bindings[6];
    final RelativeLayout toolbar = (RelativeLayout) bindings[1];
    final TextView tvAllFiles = (TextView) bindings[3];
    final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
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
    // Asks ViewDataBinding to schedule executeBindings, which sets the flags back to 0.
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
