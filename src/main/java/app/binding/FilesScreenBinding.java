/*
 * Builds the binding for a layout that includes a second layout, which is mapped as a
 * BaseRootBinding. The static tables tell mapBindings where each view and the included binding go
 * in a seven-slot array. The private constructor then takes its fields from that array, links the
 * included binding, tags the root and marks everything dirty. invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner each act on this binding first and then pass through to
 * the included one, so the two stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanex.voiceeffects.soundchanger.R;

public final class FilesScreenBinding extends FilesBinding {
  /**
   * Sized 7 to match the bindings array; only slot 1 gets entries, because that view is the only
   * one holding an include.
   */
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // view 1 includes layout_empty, whose binding sits at index 2
    String[] emptyLayoutNames = {"layout_empty"};
    int[] emptyLayoutIndexes = {2};
    int[] emptyLayoutIds = {R.layout.layout_empty};
    includes.layouts[1] = emptyLayoutNames;
    includes.indexes[1] = emptyLayoutIndexes;
    includes.layoutIds[1] = emptyLayoutIds;
    // These ids take slots 3 to 6, after the root at 0, the RelativeLayout at 1 and the include at
    // 2.
    viewIds.put(R.id.toolbar, 3);
    viewIds.put(R.id.iv_back, 4);
    viewIds.put(R.id.rcl_files, 5);
    viewIds.put(R.id.fr_banner, 6);
  }

  public long dirtyFlags = -1L;

  public FilesScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once and returns a 7-element array that the private
    // constructor unpacks; the two-step form lets that array feed the super call.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  private FilesScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[4], (BaseRootBinding) bindings[2], (RecyclerView) bindings[5]);
    final FrameLayout frBanner = (FrameLayout) bindings[6];
    final RelativeLayout toolbar = (RelativeLayout) bindings[3];
    // register this binding as the container of the included layout
    ViewDataBinding containedBinding = emptyLayout;
    if (containedBinding != null) {
        setContainedBinding(containedBinding);
    }
    final LinearLayout rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to locate this view.
    rootLayout.setTag(null);
    final RelativeLayout relayLayout = (RelativeLayout) bindings[1];
    relayLayout.setTag(null);
    // Stores this binding under R.id.dataBinding so DataBindingUtil.getBinding(root) can find it.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Clears this binding's own flags first, then calls executeBindings() on the included binding.
    executeBindingsOn(emptyLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The included binding counts too, so a pending rebind there makes this return true even when
    // this binding's flags are 0.
    if (emptyLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This binding uses 2 here, where the others use 1. The included binding is then marked
        // through its own invalidateAll() before requestRebind() runs.
        dirtyFlags = 2;
    }
    emptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout uses the same lifecycle owner.
    emptyLayout.setLifecycleOwner(lifecycleOwner);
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
