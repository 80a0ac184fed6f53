package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallanex.voiceeffects.soundchanger.R;

/**
 * Binds a title item. tv_title sits at index 1 and the root LinearLayout at index 0, so the array
 * has 2 slots.
 */
public final class ItemTitleBinding extends TitleBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.tv_title, 1);
  }

  /**
   * Every bit is set until the constructor's k() sets the value to 1.
   */
  public long dirtyFlags = -1L;

  public ItemTitleBinding(androidx.databinding.c_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 2, null, viewIds));
  }

  private ItemTitleBinding(androidx.databinding.c_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    final LinearLayout llTitle = (LinearLayout) bindings[0];
    llTitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    k();
  }

  @Override
  public final void e() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final boolean j() {
    // Reads the flags under the same lock that k() and e() write them with.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void k() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    n();
  }
}
