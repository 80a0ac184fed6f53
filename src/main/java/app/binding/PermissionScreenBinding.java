/*
 * Concrete binding for the permission layout. mapBindings fills a twelve-slot array from the root
 * LinearLayout and eleven id-tagged views, and the constructor picks five of them for
 * PermissionBinding. The dirty flags record only whether a rebind is pending, because the layout
 * has no variables or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallanex.voiceeffects.soundchanger.R;
import com.gallanex.voiceeffects.soundchanger.utils.view.SwitchViewCustom;

public final class PermissionScreenBinding extends PermissionBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // Slots 1 to 11 here plus the root at 0 give the size 12 passed to mapBindings.
    viewIds.put(R.id.rl_toolbar, 1);
    viewIds.put(R.id.tv_permission, 2);
    viewIds.put(R.id.iv_permission, 3);
    viewIds.put(R.id.tv_title, 4);
    viewIds.put(R.id.view_1, 5);
    viewIds.put(R.id.sw_record, 6);
    viewIds.put(R.id.view_2, 7);
    viewIds.put(R.id.sw_storage, 8);
    viewIds.put(R.id.btn_allow_permissions, 9);
    viewIds.put(R.id.relay_ads, 10);
    viewIds.put(R.id.fr_ads, 11);
  }

  public long dirtyFlags = -1L;

  public PermissionScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
  }

  private PermissionScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // recordRow and storageRow come from view_1 (slot 5) and view_2 (slot 7), the views put just
    // before sw_record and sw_storage; allowButton is btn_allow_permissions at slot 9.
    super(bindingComponent, root, (Button) bindings[9], (SwitchViewCustom) bindings[6], (SwitchViewCustom) bindings[8], (LinearLayout) bindings[5], (LinearLayout) bindings[7]);
    final FrameLayout frBanner = (FrameLayout) bindings[11];
    final ImageView ivPermission = (ImageView) bindings[3];
    final RelativeLayout relayAds = (RelativeLayout) bindings[10];
    final RelativeLayout rlToolBar = (RelativeLayout) bindings[1];
    final TextView tvPermission = (TextView) bindings[2];
    final TextView tvTitle = (TextView) bindings[4];
    final LinearLayout rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root.
    rootLayout.setTag(null);
    // Stored under R.id.dataBinding so the binding can be recovered from its root view.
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
    // Schedules executeBindings, which resets the flags to 0.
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
