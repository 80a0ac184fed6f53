/*
 * Concrete onboarding binding. mapBindings finds the root ConstraintLayout and nine id-tagged
 * views and places them in a ten-slot array. The constructor passes them to OnboardingBinding in
 * that class's parameter order, not in slot order. The dirty flags only record that a rebind is
 * pending, since the layout declares no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gallanex.voiceeffects.soundchanger.R;

public final class OnboardingScreenBinding extends OnboardingBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // Slot order follows these puts, not the field order in OnboardingBinding; for example,
    // view_pager2 at slot 1 ends up as the last constructor argument, pager.
    viewIds.put(R.id.view_pager2, 1);
    viewIds.put(R.id.tv_skip, 2);
    viewIds.put(R.id.fr_ads, 3);
    viewIds.put(R.id.tv_get_start, 4);
    viewIds.put(R.id.ll_circle, 5);
    viewIds.put(R.id.view_1, 6);
    viewIds.put(R.id.view_2, 7);
    viewIds.put(R.id.view_3, 8);
    viewIds.put(R.id.view_4, 9);
  }

  public long dirtyFlags = -1L;

  public OnboardingScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 10 is the root plus the nine ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
  }

  private OnboardingScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order: fr_ads (3), tv_skip (2), tv_get_start (4), view_1 to view_4 (6 to 9), then
    // view_pager2 (1).
    super(bindingComponent, root, (FrameLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (ViewPager2) bindings[1]);
    final LinearLayout llCircle = (LinearLayout) bindings[5];
    final ConstraintLayout rlContainer = (ConstraintLayout) bindings[0];
    rlContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the flags to 1 and schedules the first rebind.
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
